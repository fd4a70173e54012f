/*
 * Stateless error subscriber shared as one INSTANCE; each error it receives goes to the static
 * LoginActivity.onRequestError.
 */
package tv.qualatia.habit.activities;

import rx.functions.Action1;

final class LoginErrorCallback implements Action1<Throwable> {

    private static final LoginErrorCallback INSTANCE = new LoginErrorCallback();

    private LoginErrorCallback() {

    }

    public static Action1<Throwable> getInstance() {

        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {

        LoginActivity.onRequestError(throwable);
    }
}
