/*
 * Stateless subscriber shared as one INSTANCE that passes each Long it receives to
 * SplashActivity.ignoreResult.
 */
package tv.qualatia.habit.activities;

import rx.functions.Action1;

final class SplashEmptyCallback implements Action1<Long> {

    private static final SplashEmptyCallback INSTANCE = new SplashEmptyCallback();

    private SplashEmptyCallback() {
    }

    public static Action1<Long> getInstance() {

        return INSTANCE;
    }

    @Override
    public void call(Long tick) {

        SplashActivity.ignoreResult(tick);
    }
}
