/*
 * Rx success subscriber made through the static create factory, which binds one forgot-password
 * activity so a reply arriving later goes to that screen.
 */
package tv.qualatia.habit.activities;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.base.BaseResponse;

/**
 * Passes the send-code reply to onSendCodeResponse.
 */
final class ForgetPasswordSuccessCallback implements Action1<BaseResponse> {

    /**
     * Set once in the private constructor; create is the only way to build this subscriber.
     */
    private final ForgetPasswordActivity activity;

    private ForgetPasswordSuccessCallback(ForgetPasswordActivity activity) {

        this.activity = activity;
    }

    public static Action1<BaseResponse> create(ForgetPasswordActivity activity) {

        return new ForgetPasswordSuccessCallback(activity);
    }

    @Override
    public void call(BaseResponse response) {

        activity.onSendCodeResponse(response);
    }
}
