package tv.qualatia.habit.chat.activities;

import android.widget.Toast;

import tv.qualatia.habit.R;
import tv.qualatia.habit.chat.activities.ChatActivity.ChatRoomEventHelper;

class GroupDestroyedToastTask implements Runnable {
    final ChatRoomEventHelper outer;
    final String roomId;
    String message;

    GroupDestroyedToastTask(ChatRoomEventHelper outer, String roomId) {
        this.outer = outer;
        this.roomId = roomId;
        // The text is read from resources once, in the constructor.
        this.message = outer.activity.getResources().getString(R.string.you_are_group);
    }

    public void run() {
        // Only the room currently open reacts, by showing a toast and closing.
        if (outer.activity.chatId.equals(roomId)) {
            Toast.makeText(outer.activity, message, Toast.LENGTH_SHORT).show();
            outer.activity.finish();
        }
    }
}
