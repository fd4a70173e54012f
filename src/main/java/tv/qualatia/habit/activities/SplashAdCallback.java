/*
 * Rx success subscriber made by the static create factory, which binds one splash activity so a
 * reply arriving later reaches that screen.
 */
package tv.qualatia.habit.activities;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.ScreenAdResponse;

/**
 * Passes each screen-ad reply to the activity's loadScreenAd.
 */
final class SplashAdCallback implements Action1<ScreenAdResponse> {

    /**
     * Final and set once; the subscriber keeps this activity reachable while it is held.
     */
    private final SplashActivity activity;

    private SplashAdCallback(SplashActivity activity) {

        this.activity = activity;
    }

    public static Action1<ScreenAdResponse> create(SplashActivity activity) {

        return new SplashAdCallback(activity);
    }

    @Override
    public void call(ScreenAdResponse response) {

        activity.loadScreenAd(response);
    }
}
