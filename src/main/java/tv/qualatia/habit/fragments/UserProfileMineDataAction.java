/*
 * Success callback for UserProfileFragment. The factory captures the fragment and a
 * ProgressDialog, and each MineDataResponse emitted is passed on together with that dialog, the
 * same pattern UserProfileErrorAction uses for failures.
 */
package tv.qualatia.habit.fragments;

import android.app.ProgressDialog;

import tv.qualatia.habit.api.models.responses.MineDataResponse;

final class UserProfileMineDataAction implements rx.functions.Action1<MineDataResponse> {
    private final UserProfileFragment fragment;
    /**
     * The same dialog instance is passed for every emission; this action neither shows nor
     * dismisses it.
     */
    private final ProgressDialog dialog;

    private UserProfileMineDataAction(UserProfileFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public static rx.functions.Action1<MineDataResponse> create(UserProfileFragment fragment, ProgressDialog dialog) {
        return new UserProfileMineDataAction(fragment, dialog);
    }

    @Override
    public void call(MineDataResponse mineDataResponse) {
        // The argument order is fragment, dialog, then the response.
        fragment.onProfileLoaded(dialog, mineDataResponse);
    }
}
