/*
 * Runnable that dismisses the progress dialog held by a JoinRoomCallback, posted to the UI thread.
 */
package tv.qualatia.habit.chat.activities;

class DismissDialogTask implements Runnable {
    final JoinRoomCallback callback;

    DismissDialogTask(JoinRoomCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.dialog.dismiss();
    }
}
