/*
 * An Rx Action1 that hands each emitted BaseResponse, together with the dialog it was created
 * with, to UserProfileFragment.onStudentSaveSuccess.
 */
package tv.qualatia.habit.fragments;

import android.app.ProgressDialog;

import tv.qualatia.habit.api.models.base.BaseResponse;

/**
 * Carries the ProgressDialog given at creation into onStudentSaveSuccess. This class never
 * shows or dismisses it.
 */
final class UserProfileStudentSaveAction implements rx.functions.Action1<BaseResponse> {
    private final UserProfileFragment fragment;
    private final ProgressDialog dialog;

    /**
     * Private, so create is the only way to build one.
     */
    private UserProfileStudentSaveAction(UserProfileFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public static rx.functions.Action1<BaseResponse> create(UserProfileFragment fragment, ProgressDialog dialog) {
        return new UserProfileStudentSaveAction(fragment, dialog);
    }

    @Override
    public void call(BaseResponse baseResponse) {
        // Runs once for each response the subscribed observable emits, on whichever thread the
        // caller's chain delivers it.
        fragment.onStudentSaveSuccess(dialog, baseResponse);
    }
}
