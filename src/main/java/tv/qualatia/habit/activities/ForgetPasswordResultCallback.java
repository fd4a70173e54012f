/*
 * Rx success subscriber bound to one forgot-password activity through the static create factory;
 * the stored reference lets a reply that arrives later reach that screen.
 */
package tv.qualatia.habit.activities;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.base.BaseResponse;

/**
 * Passes the code-verification reply to onVerifyResponse.
 */
final class ForgetPasswordResultCallback implements Action1<BaseResponse> {

    /**
     * Final and set once, so the subscriber keeps the activity reachable for as long as the
     * subscriber itself is held.
     */
    private final ForgetPasswordActivity activity;

    private ForgetPasswordResultCallback(ForgetPasswordActivity activity) {

        this.activity = activity;
    }

    public static Action1<BaseResponse> create(ForgetPasswordActivity activity) {

        return new ForgetPasswordResultCallback(activity);
    }

    @Override
    public void call(BaseResponse response) {

        activity.onVerifyResponse(response);
    }
}
