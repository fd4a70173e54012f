/*
 * TimerTask for the forgot-password countdown: each Timer run sends a message with what set to 1
 * to the given handler, so the work runs on the handler's thread.
 */
package tv.qualatia.habit.activities;

import android.os.Handler;
import android.os.Message;

import java.util.TimerTask;

class CountdownTimerTask extends TimerTask {

    final ForgetPasswordActivity activity;
    final Handler handler;

    CountdownTimerTask(ForgetPasswordActivity activity, Handler handler) {

        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {

        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
    }
}
