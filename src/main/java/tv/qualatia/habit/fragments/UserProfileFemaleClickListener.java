/*
 * Click listener bound to a UserProfileFragment and a ProfileCardView. On a click,
 * onFemaleSelected receives both the stored card and the view that was clicked, which may be
 * different objects.
 */
package tv.qualatia.habit.fragments;

import android.view.View;

import tv.qualatia.habit.views.ProfileCardView;

final class UserProfileFemaleClickListener implements View.OnClickListener {
    private final UserProfileFragment fragment;
    private final ProfileCardView view;

    private UserProfileFemaleClickListener(UserProfileFragment fragment, ProfileCardView view) {
        this.fragment = fragment;
        this.view = view;
    }

    public static View.OnClickListener create(UserProfileFragment fragment, ProfileCardView view) {
        return new UserProfileFemaleClickListener(fragment, view);
    }

    @Override
    public void onClick(View view) {
        // this.view is the stored card, while the bare view is the parameter that shadows the
        // field.
        fragment.onFemaleSelected(this.view, view);
    }
}
