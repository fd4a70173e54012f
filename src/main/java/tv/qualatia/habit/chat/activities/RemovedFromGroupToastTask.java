/*
 * Runnable that shows a toast and closes the chat screen, but only when the given group id matches
 * the chat that screen is showing.
 */
package tv.qualatia.habit.chat.activities;

import android.widget.Toast;

import tv.qualatia.habit.R;
import tv.qualatia.habit.chat.activities.ChatActivity.GroupListener;

class RemovedFromGroupToastTask implements Runnable {
    final GroupListener outer;
    final String groupId;
    String message;

    RemovedFromGroupToastTask(GroupListener outer, String groupId) {
        this.outer = outer;
        this.groupId = groupId;
        // The message is read from resources when the task is built, so run only compares ids
        // before showing it.
        this.message = outer.activity.getResources().getString(R.string.the_current_group);
    }

    public void run() {
        if (outer.activity.chatId.equals(groupId)) {
            Toast.makeText(outer.activity, message, Toast.LENGTH_SHORT).show();
            outer.activity.finish();
        }
    }
}
