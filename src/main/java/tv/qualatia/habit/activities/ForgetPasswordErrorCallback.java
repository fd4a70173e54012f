package tv.qualatia.habit.activities;

import rx.c.b_2;

/**
 * Forwards the Throwable from a failed send-code request to the activity's onSendCodeError.
 */
final class ForgetPasswordErrorCallback implements b_2 {

    private final ForgetPasswordActivity activity;

    private ForgetPasswordErrorCallback(ForgetPasswordActivity activity) {

        this.activity = activity;
    }

    public static b_2 create(ForgetPasswordActivity activity) {

        return new ForgetPasswordErrorCallback(activity);
    }

    @Override
    public void call(Object value) {

        activity.onSendCodeError((Throwable) value);
    }
}
