/*
 * Rx success subscriber made by the static create factory, which binds one splash activity so a
 * latest-version reply arriving later reaches that screen.
 */
package tv.qualatia.habit.activities;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.LatestVersionResponse;

/**
 * Passes each latest-version reply to handleUpgradeResponse.
 */
final class SplashVersionCallback implements Action1<LatestVersionResponse> {

    /**
     * Final and set once in the private constructor; create is the only way to build this
     * subscriber.
     */
    private final SplashActivity activity;

    private SplashVersionCallback(SplashActivity activity) {

        this.activity = activity;
    }

    public static Action1<LatestVersionResponse> create(SplashActivity activity) {

        return new SplashVersionCallback(activity);
    }

    @Override
    public void call(LatestVersionResponse response) {

        activity.handleUpgradeResponse(response);
    }
}
