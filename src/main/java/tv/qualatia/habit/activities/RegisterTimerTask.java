/*
 * TimerTask for the register screen: each Timer run sends a message with what set to 1 to the
 * given handler, so any UI work runs on the handler's thread.
 */
package tv.qualatia.habit.activities;

import android.os.Handler;
import android.os.Message;

import java.util.TimerTask;

class RegisterTimerTask extends TimerTask {

    final RegisterActivity registerActivity;
    final Handler handler;

    RegisterTimerTask(RegisterActivity registerActivity, Handler handler) {

        this.registerActivity = registerActivity;
        this.handler = handler;
    }

    @Override
    public void run() {

        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
    }
}
