/*
 * Click listener that binds a UserProfileFragment to a ProfileFooterView and sends each click to
 * onHeadteacherYes. The footer is captured at creation, so the handler gets the same footer on
 * every click, along with the clicked view.
 */
package tv.qualatia.habit.fragments;

import android.view.View;

import tv.qualatia.habit.views.ProfileFooterView;

final class UserProfileHeadteacherYesListener implements View.OnClickListener {

    private final UserProfileFragment fragment;
    private final ProfileFooterView footer;

    private UserProfileHeadteacherYesListener(UserProfileFragment fragment, ProfileFooterView footer) {
        this.fragment = fragment;
        this.footer = footer;
    }

    public static View.OnClickListener create(UserProfileFragment fragment, ProfileFooterView footer) {
        return new UserProfileHeadteacherYesListener(fragment, footer);
    }

    @Override
    public void onClick(View v) {
        fragment.onHeadteacherYes(footer, v);
    }
}
