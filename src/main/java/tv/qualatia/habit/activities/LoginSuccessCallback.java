package tv.qualatia.habit.activities;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.UserLoginResponse;

/**
 * Passes each login reply to handleLoginResponse; values that aren't UserLoginResponse fail the
 * cast.
 */
final class LoginSuccessCallback implements Action1 {

    private final LoginActivity activity;

    private LoginSuccessCallback(LoginActivity activity) {

        this.activity = activity;
    }

    public static Action1 create(LoginActivity activity) {

        return new LoginSuccessCallback(activity);
    }

    @Override
    public void call(Object value) {

        activity.handleLoginResponse((UserLoginResponse) value);
    }
}
