/*
 * Adapts an AddFriendFragment into an RxJava success callback that forwards each MemberResponse to
 * the fragment. Instances hold one fragment and are built only through create, because the
 * constructor is private.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;
import tv.qualatia.habit.api.models.responses.MemberResponse;

final class AddFriendSearchResponseAction implements Action1<MemberResponse> {

    private final AddFriendFragment fragment;

    private AddFriendSearchResponseAction(AddFriendFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<MemberResponse> create(AddFriendFragment fragment) {
        return new AddFriendSearchResponseAction(fragment);
    }

    /**
     * Hands the member search results to onMembersLoaded.
     */
    @Override
    public void call(MemberResponse response) {
        fragment.onMembersLoaded(response);
    }
}
