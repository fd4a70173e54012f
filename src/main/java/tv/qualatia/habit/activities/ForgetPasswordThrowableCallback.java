/*
 * Rx error subscriber from the static create factory: it binds the forgot-password activity, and
 * each error reaching it is forwarded to that activity's onVerifyError.
 */
package tv.qualatia.habit.activities;

import rx.functions.Action1;

final class ForgetPasswordThrowableCallback implements Action1<Throwable> {

    private final ForgetPasswordActivity activity;

    private ForgetPasswordThrowableCallback(ForgetPasswordActivity activity) {

        this.activity = activity;
    }

    public static Action1<Throwable> create(ForgetPasswordActivity activity) {

        return new ForgetPasswordThrowableCallback(activity);
    }

    @Override
    public void call(Throwable throwable) {

        activity.onVerifyError(throwable);
    }
}
