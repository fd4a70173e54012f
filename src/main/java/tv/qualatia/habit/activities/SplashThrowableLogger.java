/*
 * Stateless error subscriber shared as one INSTANCE; each error goes to the static
 * SplashActivity.ignoreError, with no activity bound.
 */
package tv.qualatia.habit.activities;

import rx.functions.Action1;

final class SplashThrowableLogger implements Action1<Throwable> {

    private static final SplashThrowableLogger INSTANCE = new SplashThrowableLogger();

    private SplashThrowableLogger() {
    }

    public static Action1<Throwable> getInstance() {

        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {

        SplashActivity.ignoreError(throwable);
    }
}
