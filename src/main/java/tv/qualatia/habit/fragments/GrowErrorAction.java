/*
 * Error callback for grow requests that hands each Throwable straight to the grow fragment and
 * keeps no state beyond that fragment reference.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

/**
 * Grow request failures are only passed to the fragment's handleError.
 */
final class GrowErrorAction implements Action1<Throwable> {

    private final GrowFragment fragment;

    private GrowErrorAction(GrowFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The factory returns the interface type, so callers never depend on this class.
     */
    public static Action1<Throwable> create(GrowFragment fragment) {
        return new GrowErrorAction(fragment);
    }

    @Override
    public void call(Throwable throwable) {
        fragment.handleError(throwable);
    }
}
