package tv.qualatia.habit.activities;

import rx.c.b_2;

import tv.qualatia.habit.api.models.responses.ChangResponse;

/**
 * Stateless shared instance; saves each Chang reply through the static saveChangInfo.
 */
final class SplashChangCallback implements b_2 {

    private static final SplashChangCallback INSTANCE = new SplashChangCallback();

    private SplashChangCallback() {
    }

    public static b_2 getInstance() {

        return INSTANCE;
    }

    @Override
    public void call(Object value) {

        SplashActivity.saveChangInfo((ChangResponse) value);
    }
}
