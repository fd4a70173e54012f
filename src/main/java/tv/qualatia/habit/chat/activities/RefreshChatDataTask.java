/*
 * Runnable that asks the chat activity's loader to refresh its chat data.
 */
package tv.qualatia.habit.chat.activities;

class RefreshChatDataTask implements Runnable {
    final ChatActivity activity;

    RefreshChatDataTask(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.chatLoader.refreshChatData();
    }
}
