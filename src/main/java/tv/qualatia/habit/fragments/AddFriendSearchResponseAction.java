package tv.qualatia.habit.fragments;

import rx.functions.Action1;
import tv.qualatia.habit.api.models.responses.MemberResponse;

final class AddFriendSearchResponseAction implements Action1 {

    private final AddFriendFragment fragment;

    private AddFriendSearchResponseAction(AddFriendFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(AddFriendFragment fragment) {
        return new AddFriendSearchResponseAction(fragment);
    }

    /**
     * Only MemberResponse values are expected; anything else fails the cast before
     * onMembersLoaded is called.
     */
    @Override
    public void call(Object o) {
        fragment.onMembersLoaded((MemberResponse) o);
    }
}
