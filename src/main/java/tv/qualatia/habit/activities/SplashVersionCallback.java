package tv.qualatia.habit.activities;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.LatestVersionResponse;

/**
 * Passes each latest-version reply to handleUpgradeResponse; any other value type fails the cast.
 */
final class SplashVersionCallback implements Action1 {

    private final SplashActivity activity;

    private SplashVersionCallback(SplashActivity activity) {

        this.activity = activity;
    }

    public static Action1 create(SplashActivity activity) {

        return new SplashVersionCallback(activity);
    }

    @Override
    public void call(Object value) {

        activity.handleUpgradeResponse((LatestVersionResponse) value);
    }
}
