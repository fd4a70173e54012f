/*
 * Each message lowers the shared count by one and shows it on the get-code text. A message that
 * arrives at zero restores the text, makes it clickable again and cancels the activity's timer and
 * task.
 */
package tv.qualatia.habit.activities;

import android.os.Handler;
import android.os.Message;

/**
 * The register screen's code button countdown: one tick per RegisterTimerTask message.
 */
class CountdownHandler extends Handler {

    final RegisterActivity activity;
    /**
     * Single-element array shared with the creator.
     */
    final int[] remaining;

    CountdownHandler(RegisterActivity activity, int[] remaining) {

        this.activity = activity;
        this.remaining = remaining;
    }

    @Override
    public void handleMessage(Message msg) {

        // Starting from 60, the text reads 59 down to 0, and the tick after that resets it.
        if (remaining[0] > 0) {

            remaining[0]--;
            activity.tvGetCode.setText(remaining[0] + "秒后再次获取");
        }
        else {

            activity.tvGetCode.setText("获取验证码");
            activity.tvGetCode.setClickable(true);
            activity.countdownTimer.cancel();
            activity.countdownTask.cancel();
        }

        super.handleMessage(msg);
    }
}
