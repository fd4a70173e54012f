package tv.qualatia.habit.activities;

import rx.c.b_2;

/**
 * Shared stateless instance that passes each Throwable to the static ignoreError.
 */
final class SplashThrowableLogger implements b_2 {

    private static final SplashThrowableLogger INSTANCE = new SplashThrowableLogger();

    private SplashThrowableLogger() {
    }

    public static b_2 getInstance() {

        return INSTANCE;
    }

    @Override
    public void call(Object value) {

        SplashActivity.ignoreError((Throwable) value);
    }
}
