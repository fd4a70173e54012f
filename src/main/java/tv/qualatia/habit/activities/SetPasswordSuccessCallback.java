package tv.qualatia.habit.activities;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.base.BaseResponse;

/**
 * Passes the set-password reply to handleSetPasswordResponse; a value that isn't a BaseResponse
 * fails the cast.
 */
final class SetPasswordSuccessCallback implements Action1 {

    private final SetPasswordActivity activity;

    private SetPasswordSuccessCallback(SetPasswordActivity activity) {

        this.activity = activity;
    }

    public static Action1 create(SetPasswordActivity activity) {

        return new SetPasswordSuccessCallback(activity);
    }

    @Override
    public void call(Object value) {

        activity.handleSetPasswordResponse((BaseResponse) value);
    }
}
