package tv.qualatia.habit.activities;

import rx.c.b_2;

/**
 * Forwards the Throwable from a failed version check to showVersionError on the activity.
 */
final class SplashThrowableHandler implements b_2 {

    private final SplashActivity activity;

    private SplashThrowableHandler(SplashActivity activity) {

        this.activity = activity;
    }

    public static b_2 create(SplashActivity activity) {

        return new SplashThrowableHandler(activity);
    }

    @Override
    public void call(Object value) {

        activity.showVersionError((Throwable) value);
    }
}
