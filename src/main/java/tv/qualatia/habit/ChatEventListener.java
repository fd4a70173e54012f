/*
 * Single chat SDK listener that forwards every event it receives to App.postEvent, so subscribers
 * receive chat events through the default EventBus.
 */
package tv.qualatia.habit;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

/**
 * app监听聊天消息的单例模式
 */
final class ChatEventListener implements EMEventListener {

    private static final ChatEventListener INSTANCE = new ChatEventListener();

    private ChatEventListener() {}

    public static EMEventListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        App.postEvent(event);
    }
}
