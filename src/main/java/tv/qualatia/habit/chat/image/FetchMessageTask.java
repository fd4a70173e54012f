/*
 * Asks the chat SDK to fetch an ImageMessageLoadTask's message in the background. It then
 * refreshes that task's adapter on the main thread so the list rebinds its rows.
 */
package tv.qualatia.habit.chat.image;

import android.os.AsyncTask;

import com.easemob.chat.EMChatManager;

class FetchMessageTask extends AsyncTask<Void, Void, Void> {

    final ImageMessageLoadTask task;

    FetchMessageTask(ImageMessageLoadTask task) {
        this.task = task;
    }

    @Override
    protected Void doInBackground(Void... params) {
        EMChatManager.getInstance().asyncFetchMessage(task.message);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        task.adapter.notifyDataSetChanged();
    }
}
