/*
 * Rx error subscriber from the static create factory, bound to one set-password activity; each
 * error reaching it is passed to showSetPasswordError.
 */
package tv.qualatia.habit.activities;

import rx.functions.Action1;

final class SetPasswordErrorCallback implements Action1<Throwable> {

    private final SetPasswordActivity activity;

    private SetPasswordErrorCallback(SetPasswordActivity activity) {

        this.activity = activity;
    }

    public static Action1<Throwable> create(SetPasswordActivity activity) {

        return new SetPasswordErrorCallback(activity);
    }

    @Override
    public void call(Throwable throwable) {

        activity.showSetPasswordError(throwable);
    }
}
