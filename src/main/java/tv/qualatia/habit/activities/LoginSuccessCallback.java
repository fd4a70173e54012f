/*
 * Rx success subscriber made by the static create factory, which binds one login activity so that
 * each reply arriving later reaches it.
 */
package tv.qualatia.habit.activities;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.UserLoginResponse;

/**
 * Passes each login reply to handleLoginResponse.
 */
final class LoginSuccessCallback implements Action1<UserLoginResponse> {

    /**
     * Final and set once; create is the only way to build this subscriber.
     */
    private final LoginActivity activity;

    private LoginSuccessCallback(LoginActivity activity) {

        this.activity = activity;
    }

    public static Action1<UserLoginResponse> create(LoginActivity activity) {

        return new LoginSuccessCallback(activity);
    }

    @Override
    public void call(UserLoginResponse response) {

        activity.handleLoginResponse(response);
    }
}
