/*
 * Success callback for a subscription that emits FollowerResponse. The factory binds one
 * SelectContactUsersFragment, and call passes each response unchanged; as an Action1 it receives
 * only emitted items, so errors need a separate action.
 */
package tv.qualatia.habit.fragments;

import tv.qualatia.habit.api.models.responses.FollowerResponse;

/**
 * Routes follower results to the fragment's handler.
 */
final class SelectContactFollowerAction implements rx.functions.Action1<FollowerResponse> {
    private final SelectContactUsersFragment fragment;

    private SelectContactFollowerAction(SelectContactUsersFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1<FollowerResponse> create(SelectContactUsersFragment fragment) {
        return new SelectContactFollowerAction(fragment);
    }

    @Override
    public void call(FollowerResponse followerResponse) {
        fragment.handleFollowerResponse(followerResponse);
    }
}
