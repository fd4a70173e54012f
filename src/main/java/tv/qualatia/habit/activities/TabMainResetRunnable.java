/*
 * Runnable that sets the main tab activity's exitPressed flag back to false whenever it runs.
 */
package tv.qualatia.habit.activities;

class TabMainResetRunnable implements Runnable {

    final TabMainActivity activity;

    TabMainResetRunnable(TabMainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void run() {

        activity.exitPressed = false;
    }
}
