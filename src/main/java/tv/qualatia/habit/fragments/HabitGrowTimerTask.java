/*
 * Timer task that, on each run, posts a message with what set to 1 to the given handler.
 */
package tv.qualatia.habit.fragments;

import android.os.Handler;
import android.os.Message;

import java.util.TimerTask;

class HabitGrowTimerTask extends TimerTask {

    final HabitGrowFragment fragment;
    final Handler handler;

    HabitGrowTimerTask(HabitGrowFragment fragment, Handler handler) {
        this.fragment = fragment;
        this.handler = handler;
    }

    @Override
    public void run() {
        // The task runs on the Timer's thread, so the work is handed to the handler's thread
        // rather than touching the fragment here.
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
    }
}
