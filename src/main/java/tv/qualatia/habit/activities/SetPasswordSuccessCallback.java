/*
 * Rx success subscriber made by the static create factory, which binds one set-password activity
 * so a reply arriving later reaches that screen.
 */
package tv.qualatia.habit.activities;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.base.BaseResponse;

/**
 * Passes the set-password reply to handleSetPasswordResponse.
 */
final class SetPasswordSuccessCallback implements Action1<BaseResponse> {

    /**
     * Final and set once in the private constructor; create is the only way to build this
     * subscriber.
     */
    private final SetPasswordActivity activity;

    private SetPasswordSuccessCallback(SetPasswordActivity activity) {

        this.activity = activity;
    }

    public static Action1<BaseResponse> create(SetPasswordActivity activity) {

        return new SetPasswordSuccessCallback(activity);
    }

    @Override
    public void call(BaseResponse response) {

        activity.handleSetPasswordResponse(response);
    }
}
