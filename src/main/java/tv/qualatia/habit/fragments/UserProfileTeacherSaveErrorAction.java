/*
 * The error half of the teacher save subscription: each Throwable reaching it is forwarded, with
 * the fragment and dialog kept from create, to UserProfileFragment.onTeacherSaveError.
 */
package tv.qualatia.habit.fragments;

import android.app.ProgressDialog;

import rx.functions.Action1;

final class UserProfileTeacherSaveErrorAction implements Action1<Throwable> {

    private final UserProfileFragment fragment;
    private final ProgressDialog dialog;

    private UserProfileTeacherSaveErrorAction(UserProfileFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    /**
     * Pairs with UserProfileTeacherSaveAction, which takes the same fragment and dialog.
     */
    public static Action1<Throwable> create(UserProfileFragment fragment, ProgressDialog dialog) {
        return new UserProfileTeacherSaveErrorAction(fragment, dialog);
    }

    /**
     * Passes the emitted error with the progress dialog to onTeacherSaveError.
     */
    @Override
    public void call(Throwable throwable) {
        fragment.onTeacherSaveError(dialog, throwable);
    }
}
