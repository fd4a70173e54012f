/*
 * Error callback like UserProfileErrorAction, but it reports to a different fragment handler. Both
 * capture a ProgressDialog at creation, so pick the action whose handler matches the request being
 * subscribed.
 */
package tv.qualatia.habit.fragments;

import android.app.ProgressDialog;

/**
 * Passes the creation-time ProgressDialog to onStudentSaveError.
 */
final class UserProfileFailureAction implements rx.functions.Action1<Throwable> {
    private final UserProfileFragment fragment;
    private final ProgressDialog dialog;

    private UserProfileFailureAction(UserProfileFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public static rx.functions.Action1<Throwable> create(UserProfileFragment fragment, ProgressDialog dialog) {
        return new UserProfileFailureAction(fragment, dialog);
    }

    @Override
    public void call(Throwable throwable) {
        fragment.onStudentSaveError(dialog, throwable);
    }
}
