package tv.qualatia.habit.fragments;

import android.view.View;

import tv.qualatia.habit.views.ProfileFooterView;

/**
 * Sends a click on the head-teacher dialog's "no" to onHeadteacherNo, kept apart from "yes",
 * which goes to onHeadteacherYes.
 */
final class UserProfileHeadteacherNoListener implements View.OnClickListener {

    private final UserProfileFragment fragment;
    private final ProfileFooterView footer;

    private UserProfileHeadteacherNoListener(UserProfileFragment fragment, ProfileFooterView footer) {
        this.fragment = fragment;
        this.footer = footer;
    }

    public static View.OnClickListener create(UserProfileFragment fragment, ProfileFooterView footer) {
        return new UserProfileHeadteacherNoListener(fragment, footer);
    }

    @Override
    public void onClick(View v) {
        fragment.onHeadteacherNo(footer, v);
    }
}
