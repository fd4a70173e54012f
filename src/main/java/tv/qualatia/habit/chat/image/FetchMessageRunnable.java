/*
 * Runs on a plain thread and asks the chat SDK to fetch the ChatImageTask's message. No view is
 * refreshed afterwards.
 */
package tv.qualatia.habit.chat.image;

import com.easemob.chat.EMChatManager;

class FetchMessageRunnable implements Runnable {
    final ChatImageTask task;

    FetchMessageRunnable(ChatImageTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        EMChatManager.getInstance().asyncFetchMessage(task.message);
    }
}
