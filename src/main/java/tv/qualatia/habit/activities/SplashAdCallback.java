package tv.qualatia.habit.activities;

import rx.c.b_2;

import tv.qualatia.habit.api.models.responses.ScreenAdResponse;

/**
 * Passes each screen-ad reply to the activity's loadScreenAd; other value types fail the cast.
 */
final class SplashAdCallback implements b_2 {

    private final SplashActivity activity;

    private SplashAdCallback(SplashActivity activity) {

        this.activity = activity;
    }

    public static b_2 create(SplashActivity activity) {

        return new SplashAdCallback(activity);
    }

    @Override
    public void call(Object value) {

        activity.loadScreenAd((ScreenAdResponse) value);
    }
}
