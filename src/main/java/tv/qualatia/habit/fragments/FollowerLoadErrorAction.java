/*
 * RxJava onError callback bound to a single FollowerFragment. The fragment alone decides how a
 * failed follower load is handled.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

/**
 * Error callback that forwards the throwable to FollowerFragment.onLoadError.
 */
final class FollowerLoadErrorAction implements Action1<Throwable> {

    private final FollowerFragment fragment;

    private FollowerLoadErrorAction(FollowerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only way to obtain an instance, because the constructor is private.
     */
    public static Action1<Throwable> create(FollowerFragment fragment) {
        return new FollowerLoadErrorAction(fragment);
    }

    @Override
    public void call(Throwable throwable) {
        fragment.onLoadError(throwable);
    }
}
