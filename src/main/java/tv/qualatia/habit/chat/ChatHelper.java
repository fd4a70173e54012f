package tv.qualatia.habit.chat;

import android.content.Context;

import tv.qualatia.habit.chat.sdk.core.AppSession;

/**
 * 聊天的一些配置: run once from App.onCreate, after the chat SDK is initialised.
 */
public class ChatHelper {

    public void init(Context context) {
        // The push receivers build their notifications from this context.
        AppSession.getInstance().setAppContext(context.getApplicationContext());
    }
}
