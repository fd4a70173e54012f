package tv.qualatia.habit.activities;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.base.BaseResponse;

/**
 * Passes the code-verification reply to onVerifyResponse; a value that isn't a BaseResponse fails
 * the cast.
 */
final class ForgetPasswordResultCallback implements Action1 {

    private final ForgetPasswordActivity activity;

    private ForgetPasswordResultCallback(ForgetPasswordActivity activity) {

        this.activity = activity;
    }

    public static Action1 create(ForgetPasswordActivity activity) {

        return new ForgetPasswordResultCallback(activity);
    }

    @Override
    public void call(Object value) {

        activity.onVerifyResponse((BaseResponse) value);
    }
}
