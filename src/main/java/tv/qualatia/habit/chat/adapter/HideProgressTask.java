/*
 * Hides the row's progress bar after a failed send and leaves the list as it is.
 */
package tv.qualatia.habit.chat.adapter;

import android.view.View;

class HideProgressTask implements Runnable {
    final SendProgressCallback callback;

    HideProgressTask(SendProgressCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.holder.progressBar.setVisibility(View.INVISIBLE);
    }
}
