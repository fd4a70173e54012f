package tv.qualatia.habit.push;

import android.content.Context;
import android.content.Intent;

import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import tv.qualatia.habit.App;
import tv.qualatia.habit.chat.recivers.GCMPushBroadCast;

/**
 * 小米推送消息接收
 */
public class MiPushMessageReceive extends PushMessageReceiver {

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        if (App.getPushReceiver() != null) {
            App.getPushReceiver().onMessage(message.getContent());
        }
    }

    /**
     * Built once per process in App.onCreate with the application context.
     */
    public static class PushReceiver {
        private final Context context;

        public PushReceiver(Context context) {
            this.context = context;
        }

        /**
         * The text goes out as the app's push broadcast, which shows it as a notification.
         */
        void onMessage(String content) {
            context.sendBroadcast(new Intent(context, GCMPushBroadCast.class).putExtra("alert", content));
        }
    }
}
