package tv.qualatia.habit.activities;

import rx.c.b_2;

/**
 * Shared stateless instance; errors go to the static onRequestError, and no activity is held.
 */
final class LoginErrorCallback implements b_2 {

    private static final LoginErrorCallback INSTANCE = new LoginErrorCallback();

    private LoginErrorCallback() {

    }

    public static b_2 getInstance() {

        return INSTANCE;
    }

    @Override
    public void call(Object value) {

        LoginActivity.onRequestError((Throwable) value);
    }
}
