package tv.qualatia.habit.fragments;

import rx.functions.Action1;

/**
 * Error callback that forwards the throwable to FollowerFragment.onLoadError. The argument must be
 * a Throwable, or the cast throws.
 */
final class FollowerLoadErrorAction implements Action1 {

    private final FollowerFragment fragment;

    private FollowerLoadErrorAction(FollowerFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FollowerFragment fragment) {
        return new FollowerLoadErrorAction(fragment);
    }

    @Override
    public void call(Object throwable) {
        fragment.onLoadError((Throwable) throwable);
    }
}
