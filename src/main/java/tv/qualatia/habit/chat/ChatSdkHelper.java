package tv.qualatia.habit.chat;

import com.easemob.chat.EMChatManager;

/**
 * Chat SDK state for the receivers.
 */
public class ChatSdkHelper {

    private static final ChatSdkHelper INSTANCE = new ChatSdkHelper();

    public static ChatSdkHelper getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        return EMChatManager.getInstance().getCurrentUser() != null;
    }
}
