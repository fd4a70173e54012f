/*
 * An Rx Action1 for a successful teacher save: each emitted BaseResponse is forwarded, with the
 * fragment and progress dialog kept from create, to UserProfileFragment.onTeacherSaveSuccess.
 */
package tv.qualatia.habit.fragments;

import android.app.ProgressDialog;

import rx.functions.Action1;
import tv.qualatia.habit.api.models.base.BaseResponse;

final class UserProfileTeacherSaveAction implements Action1<BaseResponse> {

    private final UserProfileFragment fragment;
    private final ProgressDialog dialog;

    private UserProfileTeacherSaveAction(UserProfileFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    /**
     * The result is typed as Action1, so it can be passed straight to subscribe as the success
     * handler.
     */
    public static Action1<BaseResponse> create(UserProfileFragment fragment, ProgressDialog dialog) {
        return new UserProfileTeacherSaveAction(fragment, dialog);
    }

    /**
     * The progress dialog travels with the response to the handler.
     */
    @Override
    public void call(BaseResponse response) {
        fragment.onTeacherSaveSuccess(dialog, response);
    }
}
