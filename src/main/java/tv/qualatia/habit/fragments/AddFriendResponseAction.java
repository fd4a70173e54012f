/*
 * Lets an RxJava subscription deliver each GroupMemberResponse to one AddFriendFragment. The
 * static create binds the fragment once, and call passes every emitted response to
 * onGroupMembersLoaded without inspecting or changing it.
 */
package tv.qualatia.habit.fragments;

import tv.qualatia.habit.api.models.responses.GroupMemberResponse;

/**
 * Routes group-member results to the fragment's handler.
 */
final class AddFriendResponseAction implements rx.functions.Action1<GroupMemberResponse> {
    /**
     * Strong reference, so the fragment stays reachable for as long as the subscription holds this
     * action.
     */
    private final AddFriendFragment fragment;

    private AddFriendResponseAction(AddFriendFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1<GroupMemberResponse> create(AddFriendFragment fragment) {
        return new AddFriendResponseAction(fragment);
    }

    @Override
    public void call(GroupMemberResponse groupMemberResponse) {
        fragment.onGroupMembersLoaded(groupMemberResponse);
    }
}
