/*
 * Runs on the UI thread after a room join succeeds: it dismisses the dialog, stores the room, sets
 * the screen title, then builds the message list and scrolls it.
 */
package tv.qualatia.habit.chat.activities;

import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.util.EMLog;

import tv.qualatia.habit.R;

class UpdateRoomTitleTask implements Runnable {
    final JoinRoomCallback callback;

    UpdateRoomTitleTask(JoinRoomCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.dialog.dismiss();
        callback.activity.chatRoom = EMChatManager.getInstance().getChatRoom(callback.activity.chatId);
        // If the manager returns no room for this id, the title shows the raw chat id instead of
        // the room name.
        if (callback.activity.chatRoom != null)
            ((TextView) callback.activity.findViewById(R.id.name)).setText(callback.activity.chatRoom.getName());
        else
            ((TextView) callback.activity.findViewById(R.id.name)).setText(callback.activity.chatId);
        EMLog.d("ChatActivity", "join room success : " + (callback.activity.chatRoom != null
                ? callback.activity.chatRoom.getName() : callback.activity.chatId));
        // The list is set up before the scroll, so there is a list whose bottom can be reached.
        callback.activity.setupListView();
        callback.activity.scrollToBottom();
    }
}
