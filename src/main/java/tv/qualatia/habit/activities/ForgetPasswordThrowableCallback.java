package tv.qualatia.habit.activities;

import rx.functions.Action1;

/**
 * Forwards the Throwable from a failed verification request to the activity's onVerifyError
 * handler.
 */
final class ForgetPasswordThrowableCallback implements Action1 {

    private final ForgetPasswordActivity activity;

    private ForgetPasswordThrowableCallback(ForgetPasswordActivity activity) {

        this.activity = activity;
    }

    public static Action1 create(ForgetPasswordActivity activity) {

        return new ForgetPasswordThrowableCallback(activity);
    }

    @Override
    public void call(Object value) {

        activity.onVerifyError((Throwable) value);
    }
}
