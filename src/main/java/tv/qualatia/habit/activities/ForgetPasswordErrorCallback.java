/*
 * Rx error subscriber from the static create factory, bound to one forgot-password activity; each
 * error reaching it is forwarded to that activity's onSendCodeError.
 */
package tv.qualatia.habit.activities;

import rx.functions.Action1;

final class ForgetPasswordErrorCallback implements Action1<Throwable> {

    private final ForgetPasswordActivity activity;

    private ForgetPasswordErrorCallback(ForgetPasswordActivity activity) {

        this.activity = activity;
    }

    public static Action1<Throwable> create(ForgetPasswordActivity activity) {

        return new ForgetPasswordErrorCallback(activity);
    }

    @Override
    public void call(Throwable throwable) {

        activity.onSendCodeError(throwable);
    }
}
