package tv.qualatia.habit.fragments;

import android.app.ProgressDialog;

import rx.functions.Action1;

final class UserProfileTeacherSaveErrorAction implements Action1 {

    private final UserProfileFragment fragment;
    private final ProgressDialog dialog;

    private UserProfileTeacherSaveErrorAction(UserProfileFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public static Action1 create(UserProfileFragment fragment, ProgressDialog dialog) {
        return new UserProfileTeacherSaveErrorAction(fragment, dialog);
    }

    /**
     * Casts the emitted error to Throwable and passes it with the progress dialog to
     * onTeacherSaveError.
     */
    @Override
    public void call(Object o) {
        fragment.onTeacherSaveError(dialog, (Throwable) o);
    }
}
