package tv.qualatia.habit.activities;

import rx.functions.Action1;

/**
 * Stateless shared instance that passes each value to ignoreResult.
 */
final class SplashEmptyCallback implements Action1 {

    private static final SplashEmptyCallback INSTANCE = new SplashEmptyCallback();

    private SplashEmptyCallback() {
    }

    public static Action1 getInstance() {

        return INSTANCE;
    }

    @Override
    public void call(Object value) {

        SplashActivity.ignoreResult(value);
    }
}
