package tv.qualatia.habit.fragments;

import android.app.ProgressDialog;

/**
 * Passes the creation-time ProgressDialog to the static handleError with the error.
 */
final class UserProfileErrorAction implements rx.functions.Action1 {
    private final UserProfileFragment fragment;
    private final ProgressDialog dialog;

    private UserProfileErrorAction(UserProfileFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public static rx.functions.Action1 create(UserProfileFragment fragment, ProgressDialog dialog) {
        return new UserProfileErrorAction(fragment, dialog);
    }

    @Override
    public void call(Object throwable) {
        // This goes to the static handleError. UserProfileFailureAction uses the instance
        // handleFailure instead.
        UserProfileFragment.handleError(fragment, dialog, (Throwable) throwable);
    }
}
