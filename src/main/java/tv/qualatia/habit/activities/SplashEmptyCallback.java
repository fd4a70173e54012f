package tv.qualatia.habit.activities;

import rx.c.b_2;

/**
 * Stateless shared instance that passes each value to ignoreResult.
 */
final class SplashEmptyCallback implements b_2 {

    private static final SplashEmptyCallback INSTANCE = new SplashEmptyCallback();

    private SplashEmptyCallback() {
    }

    public static b_2 getInstance() {

        return INSTANCE;
    }

    @Override
    public void call(Object value) {

        SplashActivity.ignoreResult(value);
    }
}
