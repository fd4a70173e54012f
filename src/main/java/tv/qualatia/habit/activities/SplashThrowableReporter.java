package tv.qualatia.habit.activities;

import rx.c.b_2;

/**
 * Forwards the Throwable from a failed screen-ad request to showScreenAdError on the activity.
 */
final class SplashThrowableReporter implements b_2 {

    private final SplashActivity activity;

    private SplashThrowableReporter(SplashActivity activity) {

        this.activity = activity;
    }

    public static b_2 create(SplashActivity activity) {

        return new SplashThrowableReporter(activity);
    }

    @Override
    public void call(Object value) {

        activity.showScreenAdError((Throwable) value);
    }
}
