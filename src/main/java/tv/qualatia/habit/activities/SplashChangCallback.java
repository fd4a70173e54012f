/*
 * Stateless subscriber shared as one INSTANCE; each reply it receives is handed to the static
 * SplashActivity.saveChangInfo.
 */
package tv.qualatia.habit.activities;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.ChangResponse;

final class SplashChangCallback implements Action1<ChangResponse> {

    private static final SplashChangCallback INSTANCE = new SplashChangCallback();

    private SplashChangCallback() {
    }

    public static Action1<ChangResponse> getInstance() {

        return INSTANCE;
    }

    @Override
    public void call(ChangResponse response) {

        SplashActivity.saveChangInfo(response);
    }
}
