package tv.qualatia.habit.activities;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.base.BaseResponse;

/**
 * Passes the invite request's reply to storeInviteCode; values that aren't BaseResponse fail the
 * cast.
 */
final class InviteResultCallback implements Action1 {

    private final InviteActivity activity;

    private InviteResultCallback(InviteActivity activity) {

        this.activity = activity;
    }

    public static Action1 create(InviteActivity activity) {

        return new InviteResultCallback(activity);
    }

    @Override
    public void call(Object value) {

        activity.storeInviteCode((BaseResponse) value);
    }
}
