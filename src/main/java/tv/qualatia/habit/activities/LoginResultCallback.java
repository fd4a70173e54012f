/*
 * Unlike the activity-bound callbacks, this holds only a Context and a login type, and passes both
 * with each reply to the static LoginActivity.onLoginSuccess.
 */
package tv.qualatia.habit.activities;

import android.content.Context;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.UserLoginResponse;

final class LoginResultCallback implements Action1<UserLoginResponse> {

    private final Context context;
    /**
     * Passed on unchanged; what each value means is decided by onLoginSuccess.
     */
    private final int loginType;

    private LoginResultCallback(Context context, int loginType) {

        this.context = context;
        this.loginType = loginType;
    }

    public static Action1<UserLoginResponse> create(Context context, int loginType) {

        return new LoginResultCallback(context, loginType);
    }

    @Override
    public void call(UserLoginResponse response) {

        LoginActivity.onLoginSuccess(context, loginType, response);
    }
}
