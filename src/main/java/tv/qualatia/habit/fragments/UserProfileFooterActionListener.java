package tv.qualatia.habit.fragments;

import android.view.View;

import tv.qualatia.habit.views.ProfileFooterView;

/**
 * Sends clicks on a footer's action to onFooterActionClick, kept apart from plain footer clicks,
 * which go to onFooterClick.
 */
final class UserProfileFooterActionListener implements View.OnClickListener {

    private final UserProfileFragment fragment;
    private final ProfileFooterView footer;

    private UserProfileFooterActionListener(UserProfileFragment fragment, ProfileFooterView footer) {
        this.fragment = fragment;
        this.footer = footer;
    }

    public static View.OnClickListener create(UserProfileFragment fragment, ProfileFooterView footer) {
        return new UserProfileFooterActionListener(fragment, footer);
    }

    @Override
    public void onClick(View v) {
        fragment.onHeadteacherNo(footer, v);
    }
}
