package tv.qualatia.habit.activities;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.FirstRunResponse;

/**
 * Stateless shared instance; the handler is static, so no activity reference is held.
 */
final class SplashFirstRunCallback implements Action1 {

    private static final SplashFirstRunCallback INSTANCE = new SplashFirstRunCallback();

    private SplashFirstRunCallback() {
    }

    public static Action1 getInstance() {

        return INSTANCE;
    }

    @Override
    public void call(Object value) {

        SplashActivity.handleFirstRunResponse((FirstRunResponse) value);
    }
}
