package tv.qualatia.habit.fragments;

import tv.qualatia.habit.api.models.responses.FollowerResponse;

/**
 * Routes follower results to the fragment's handler.
 */
final class SelectContactFollowerAction implements rx.functions.Action1 {
    private final SelectContactUsersFragment fragment;

    private SelectContactFollowerAction(SelectContactUsersFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(SelectContactUsersFragment fragment) {
        return new SelectContactFollowerAction(fragment);
    }

    @Override
    public void call(Object followerResponse) {
        // A value that is not a FollowerResponse throws ClassCastException here.
        fragment.handleFollowerResponse((FollowerResponse) followerResponse);
    }
}
