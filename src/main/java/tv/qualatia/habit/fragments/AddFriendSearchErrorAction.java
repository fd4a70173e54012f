/*
 * Adapts an AddFriendFragment into an RxJava error callback for the member search. Each instance
 * holds one fragment, and the private constructor leaves the static create factory as the only way
 * in.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

final class AddFriendSearchErrorAction implements Action1<Throwable> {

    private final AddFriendFragment fragment;

    private AddFriendSearchErrorAction(AddFriendFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Throwable> create(AddFriendFragment fragment) {
        return new AddFriendSearchErrorAction(fragment);
    }

    /**
     * Routes errors to onMembersError, separate from the onGroupMembersError path in
     * AddFriendErrorAction.
     */
    @Override
    public void call(Throwable throwable) {
        fragment.onMembersError(throwable);
    }
}
