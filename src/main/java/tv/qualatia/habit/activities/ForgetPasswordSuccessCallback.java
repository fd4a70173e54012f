package tv.qualatia.habit.activities;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.base.BaseResponse;

/**
 * Passes the send-code reply to onSendCodeResponse; a value that isn't a BaseResponse fails the
 * cast.
 */
final class ForgetPasswordSuccessCallback implements Action1 {

    private final ForgetPasswordActivity activity;

    private ForgetPasswordSuccessCallback(ForgetPasswordActivity activity) {

        this.activity = activity;
    }

    public static Action1 create(ForgetPasswordActivity activity) {

        return new ForgetPasswordSuccessCallback(activity);
    }

    @Override
    public void call(Object value) {

        activity.onSendCodeResponse((BaseResponse) value);
    }
}
