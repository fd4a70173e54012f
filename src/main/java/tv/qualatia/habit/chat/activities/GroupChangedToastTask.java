package tv.qualatia.habit.chat.activities;

import android.widget.Toast;

import tv.qualatia.habit.R;
import tv.qualatia.habit.chat.activities.ChatActivity.ChatRoomEventHelper;

class GroupChangedToastTask implements Runnable {
    final ChatRoomEventHelper outer;
    final String roomId;
    String message;

    GroupChangedToastTask(ChatRoomEventHelper outer, String roomId) {
        this.outer = outer;
        this.roomId = roomId;
        // The string is resolved here, when the task is built.
        this.message = outer.activity.getResources().getString(R.string.the_current_group);
    }

    public void run() {
        // Events for rooms other than chatId are dropped without a toast.
        if (outer.activity.chatId.equals(roomId)) {
            Toast.makeText(outer.activity, message, Toast.LENGTH_SHORT).show();
            outer.activity.finish();
        }
    }
}
