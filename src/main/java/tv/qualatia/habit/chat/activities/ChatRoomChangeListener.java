/*
 * Closes the chat screen when the room it shows is destroyed, or when the current user is kicked
 * from that room; member join and exit events are ignored.
 */
package tv.qualatia.habit.chat.activities;

import com.easemob.EMChatRoomChangeListener;
import com.easemob.chat.EMChatManager;

class ChatRoomChangeListener implements EMChatRoomChangeListener {
    final ChatActivity activity;

    ChatRoomChangeListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChatRoomDestroyed(String roomId, String roomName) {
        if (roomId.equals(activity.chatId)) {
            activity.finish();
        }
    }

    @Override
    public void onMemberJoined(String roomId, String participant) {
    }

    @Override
    public void onMemberExited(String roomId, String roomName, String participant) {
    }

    /**
     * Only a kick of the current user from this room counts: the client leaves the room first and
     * then finishes the activity, while kicks of other members change nothing.
     */
    @Override
    public void onMemberKicked(String roomId, String roomName, String participant) {
        if (roomId.equals(activity.chatId)) {
            String curUser = EMChatManager.getInstance().getCurrentUser();
            if (curUser.equals(participant)) {
                EMChatManager.getInstance().leaveChatRoom(activity.chatId);
                activity.finish();
            }
        }
    }
}
