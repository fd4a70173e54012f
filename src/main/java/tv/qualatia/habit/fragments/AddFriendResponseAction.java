package tv.qualatia.habit.fragments;

import tv.qualatia.habit.api.models.responses.GroupMemberResponse;

/**
 * Routes group-member results to the fragment's handler.
 */
final class AddFriendResponseAction implements rx.functions.Action1 {
    private final AddFriendFragment fragment;

    private AddFriendResponseAction(AddFriendFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(AddFriendFragment fragment) {
        return new AddFriendResponseAction(fragment);
    }

    @Override
    public void call(Object groupMemberResponse) {
        // A value that is not a GroupMemberResponse throws ClassCastException here.
        fragment.onGroupMembersLoaded((GroupMemberResponse) groupMemberResponse);
    }
}
