package tv.qualatia.habit.activities;

import rx.c.b_2;

import tv.qualatia.habit.api.models.base.BaseResponse;

/**
 * Passes the code-verification reply to onVerifyResponse; a value that isn't a BaseResponse fails
 * the cast.
 */
final class ForgetPasswordResultCallback implements b_2 {

    private final ForgetPasswordActivity activity;

    private ForgetPasswordResultCallback(ForgetPasswordActivity activity) {

        this.activity = activity;
    }

    public static b_2 create(ForgetPasswordActivity activity) {

        return new ForgetPasswordResultCallback(activity);
    }

    @Override
    public void call(Object value) {

        activity.onVerifyResponse((BaseResponse) value);
    }
}
