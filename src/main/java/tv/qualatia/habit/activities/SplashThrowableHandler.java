package tv.qualatia.habit.activities;

import rx.functions.Action1;

/**
 * Forwards the Throwable from a failed version check to showVersionError on the activity.
 */
final class SplashThrowableHandler implements Action1 {

    private final SplashActivity activity;

    private SplashThrowableHandler(SplashActivity activity) {

        this.activity = activity;
    }

    public static Action1 create(SplashActivity activity) {

        return new SplashThrowableHandler(activity);
    }

    @Override
    public void call(Object value) {

        activity.showVersionError((Throwable) value);
    }
}
