/*
 * Counts down the get-code wait on the forgot-password screen: each message lowers a shared
 * seconds counter and shows it, and at zero the button is restored and the activity's timer and
 * task are stopped.
 */
package tv.qualatia.habit.activities;

import android.os.Handler;
import android.os.Message;

class ForgetPasswordCountdownHandler extends Handler {

    final ForgetPasswordActivity activity;
    /**
     * One-element array, so the count is shared and changed in place; starting at 3, ticks show 2,
     * 1, 0, and the next tick resets.
     */
    final int[] remaining;

    ForgetPasswordCountdownHandler(ForgetPasswordActivity activity, int[] remaining) {

        this.activity = activity;
        this.remaining = remaining;
    }

    @Override
    public void handleMessage(Message msg) {

        // Count down once per tick; when done, re-enable the button and stop the timer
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
