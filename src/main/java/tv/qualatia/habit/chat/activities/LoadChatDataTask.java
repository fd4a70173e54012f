/*
 * Runnable that tells the chat activity's loader to load the chat data; the loader does the work.
 */
package tv.qualatia.habit.chat.activities;

class LoadChatDataTask implements Runnable {
    final ChatActivity activity;

    LoadChatDataTask(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.chatLoader.loadChatData();
    }
}
