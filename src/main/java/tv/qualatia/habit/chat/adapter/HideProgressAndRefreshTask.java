/*
 * Runs on the UI thread after a send succeeds: it hides the row's progress bar and redraws the
 * list so the row shows its new state.
 */
package tv.qualatia.habit.chat.adapter;

import android.view.View;

class HideProgressAndRefreshTask implements Runnable {
    final SendProgressCallback callback;

    HideProgressAndRefreshTask(SendProgressCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.holder.progressBar.setVisibility(View.INVISIBLE);
        callback.adapter.notifyDataSetChanged();
    }
}
