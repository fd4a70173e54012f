package tv.qualatia.habit.activities;

import rx.c.b_2;

/**
 * Forwards the Throwable from a failed verification request to the activity's onVerifyError
 * handler.
 */
final class ForgetPasswordThrowableCallback implements b_2 {

    private final ForgetPasswordActivity activity;

    private ForgetPasswordThrowableCallback(ForgetPasswordActivity activity) {

        this.activity = activity;
    }

    public static b_2 create(ForgetPasswordActivity activity) {

        return new ForgetPasswordThrowableCallback(activity);
    }

    @Override
    public void call(Object value) {

        activity.onVerifyError((Throwable) value);
    }
}
