package tv.qualatia.habit.fragments;

import rx.functions.Action1;

/**
 * Error callback for follower requests; every failure goes only to the fragment's onAttentionError.
 */
final class FollowerErrorAction implements Action1<Throwable> {

    private final FollowerFragment fragment;

    private FollowerErrorAction(FollowerFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Throwable> create(FollowerFragment fragment) {
        return new FollowerErrorAction(fragment);
    }

    @Override
    public void call(Throwable throwable) {
        fragment.onAttentionError(throwable);
    }
}
