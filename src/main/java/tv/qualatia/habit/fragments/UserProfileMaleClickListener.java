package tv.qualatia.habit.fragments;

import android.view.View;

import tv.qualatia.habit.views.ProfileCardView;

/**
 * Click listener that binds a UserProfileFragment to a ProfileCardView and sends each click to
 * onMaleSelected. The card is captured when create is called, so every click reports that same
 * card together with the clicked view.
 */
final class UserProfileMaleClickListener implements View.OnClickListener {

    private final UserProfileFragment fragment;
    private final ProfileCardView card;

    private UserProfileMaleClickListener(UserProfileFragment fragment, ProfileCardView card) {
        this.fragment = fragment;
        this.card = card;
    }

    public static View.OnClickListener create(UserProfileFragment fragment, ProfileCardView card) {
        return new UserProfileMaleClickListener(fragment, card);
    }

    @Override
    public void onClick(View v) {
        fragment.onMaleSelected(card, v);
    }
}
