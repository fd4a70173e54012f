package tv.qualatia.habit.fragments;

import rx.functions.Action1;

final class AddFriendRetryErrorAction implements Action1 {

    private final AddFriendFragment fragment;

    private AddFriendRetryErrorAction(AddFriendFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(AddFriendFragment fragment) {
        return new AddFriendRetryErrorAction(fragment);
    }

    /**
     * Routes errors to handleMemberError, separate from the handleRequestError path in
     * AddFriendErrorAction.
     */
    @Override
    public void call(Object o) {
        fragment.handleMemberError((Throwable) o);
    }
}
