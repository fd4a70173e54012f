/*
 * Stateless subscriber shared as one INSTANCE; each first-run reply it receives is passed to the
 * static SplashActivity.handleFirstRunResponse, with no activity bound.
 */
package tv.qualatia.habit.activities;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.FirstRunResponse;

final class SplashFirstRunCallback implements Action1<FirstRunResponse> {

    private static final SplashFirstRunCallback INSTANCE = new SplashFirstRunCallback();

    private SplashFirstRunCallback() {
    }

    public static Action1<FirstRunResponse> getInstance() {

        return INSTANCE;
    }

    @Override
    public void call(FirstRunResponse response) {

        SplashActivity.handleFirstRunResponse(response);
    }
}
