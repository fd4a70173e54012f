package tv.qualatia.habit.activities;

import rx.c.b_2;

/**
 * Sends errors from the Chang request to the activity's showChangError handler.
 */
final class SplashErrorCallback implements b_2 {

    private final SplashActivity activity;

    private SplashErrorCallback(SplashActivity activity) {

        this.activity = activity;
    }

    public static b_2 create(SplashActivity activity) {

        return new SplashErrorCallback(activity);
    }

    @Override
    public void call(Object value) {

        activity.showChangError((Throwable) value);
    }
}
