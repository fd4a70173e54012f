package tv.qualatia.habit.fragments;

import android.os.Handler;
import android.os.Message;

/**
 * Built with no Looper argument, so it must be created on a thread that has one; its messages run
 * on that thread.
 */
class HabitGrowTickHandler extends Handler {
    final HabitGrowFragment fragment;

    HabitGrowTickHandler(HabitGrowFragment fragment) {
        this.fragment = fragment;
    }

    // Each timer tick advances the counter by one and refreshes the display.
    @Override
    public void handleMessage(Message msg) {
        fragment.elapsedSeconds = fragment.elapsedSeconds + 1L;
        fragment.updateTimer(fragment.elapsedSeconds);
        super.handleMessage(msg);
    }
}
