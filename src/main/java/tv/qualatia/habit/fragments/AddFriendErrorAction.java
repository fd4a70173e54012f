package tv.qualatia.habit.fragments;

import rx.functions.Action1;

final class AddFriendErrorAction implements Action1 {

    private final AddFriendFragment fragment;

    private AddFriendErrorAction(AddFriendFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(AddFriendFragment fragment) {
        return new AddFriendErrorAction(fragment);
    }

    /**
     * Casts the error to Throwable for onGroupMembersError; a non-Throwable value throws
     * ClassCastException.
     */
    @Override
    public void call(Object o) {
        fragment.onGroupMembersError((Throwable) o);
    }
}
