package tv.qualatia.habit.fragments;

import android.app.ProgressDialog;

/**
 * Passes the creation-time ProgressDialog to the instance handleFailure.
 */
final class UserProfileFailureAction implements rx.functions.Action1 {
    private final UserProfileFragment fragment;
    private final ProgressDialog dialog;

    private UserProfileFailureAction(UserProfileFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public static rx.functions.Action1 create(UserProfileFragment fragment, ProgressDialog dialog) {
        return new UserProfileFailureAction(fragment, dialog);
    }

    @Override
    public void call(Object throwable) {
        // This is distinct from the static handleError used by UserProfileErrorAction.
        fragment.handleFailure(dialog, (Throwable) throwable);
    }
}
