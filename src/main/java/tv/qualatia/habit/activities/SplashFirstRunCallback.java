package tv.qualatia.habit.activities;

import rx.c.b_2;

import tv.qualatia.habit.api.models.responses.FirstRunResponse;

/**
 * Stateless shared instance; the handler is static, so no activity reference is held.
 */
final class SplashFirstRunCallback implements b_2 {

    private static final SplashFirstRunCallback INSTANCE = new SplashFirstRunCallback();

    private SplashFirstRunCallback() {
    }

    public static b_2 getInstance() {

        return INSTANCE;
    }

    @Override
    public void call(Object value) {

        SplashActivity.handleFirstRunResponse((FirstRunResponse) value);
    }
}
