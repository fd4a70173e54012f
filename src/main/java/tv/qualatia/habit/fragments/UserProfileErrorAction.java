/*
 * Error callback for UserProfileFragment. The factory captures the fragment and a ProgressDialog,
 * and each Throwable is passed along with that dialog, so the handler receives the dialog instance
 * chosen when the subscription was set up.
 */
package tv.qualatia.habit.fragments;

import android.app.ProgressDialog;

/**
 * Passes the creation-time ProgressDialog to onProfileLoadError with the error.
 */
final class UserProfileErrorAction implements rx.functions.Action1<Throwable> {
    private final UserProfileFragment fragment;
    private final ProgressDialog dialog;

    private UserProfileErrorAction(UserProfileFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public static rx.functions.Action1<Throwable> create(UserProfileFragment fragment, ProgressDialog dialog) {
        return new UserProfileErrorAction(fragment, dialog);
    }

    @Override
    public void call(Throwable throwable) {
        fragment.onProfileLoadError(dialog, throwable);
    }
}
