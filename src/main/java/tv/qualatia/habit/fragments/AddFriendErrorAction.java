/*
 * Adapts an AddFriendFragment into an RxJava error callback that passes each Throwable from the
 * member-list load to the fragment. The constructor is private, so create is the only way to get
 * one.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

final class AddFriendErrorAction implements Action1<Throwable> {

    private final AddFriendFragment fragment;

    private AddFriendErrorAction(AddFriendFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Throwable> create(AddFriendFragment fragment) {
        return new AddFriendErrorAction(fragment);
    }

    /**
     * Hands the member list's error to onGroupMembersError.
     */
    @Override
    public void call(Throwable throwable) {
        fragment.onGroupMembersError(throwable);
    }
}
