package tv.qualatia.habit.activities;

import rx.c.b_2;

import tv.qualatia.habit.api.models.responses.UserLoginResponse;

/**
 * Passes each login reply to handleLoginResponse; values that aren't UserLoginResponse fail the
 * cast.
 */
final class LoginSuccessCallback implements b_2 {

    private final LoginActivity activity;

    private LoginSuccessCallback(LoginActivity activity) {

        this.activity = activity;
    }

    public static b_2 create(LoginActivity activity) {

        return new LoginSuccessCallback(activity);
    }

    @Override
    public void call(Object value) {

        activity.handleLoginResponse((UserLoginResponse) value);
    }
}
