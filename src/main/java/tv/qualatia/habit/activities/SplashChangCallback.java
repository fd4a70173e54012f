package tv.qualatia.habit.activities;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.ChangResponse;

/**
 * Stateless shared instance; saves each Chang reply through the static saveChangInfo.
 */
final class SplashChangCallback implements Action1 {

    private static final SplashChangCallback INSTANCE = new SplashChangCallback();

    private SplashChangCallback() {
    }

    public static Action1 getInstance() {

        return INSTANCE;
    }

    @Override
    public void call(Object value) {

        SplashActivity.saveChangInfo((ChangResponse) value);
    }
}
