/*
 * Rx success subscriber made by the static create factory, which binds one invite activity so each
 * reply arriving later reaches that screen.
 */
package tv.qualatia.habit.activities;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.base.BaseResponse;

/**
 * Passes the invite request's reply to storeInviteCode.
 */
final class InviteResultCallback implements Action1<BaseResponse> {

    /**
     * Final and set once in the private constructor; the factory is the only way in.
     */
    private final InviteActivity activity;

    private InviteResultCallback(InviteActivity activity) {

        this.activity = activity;
    }

    public static Action1<BaseResponse> create(InviteActivity activity) {

        return new InviteResultCallback(activity);
    }

    @Override
    public void call(BaseResponse response) {

        activity.storeInviteCode(response);
    }
}
