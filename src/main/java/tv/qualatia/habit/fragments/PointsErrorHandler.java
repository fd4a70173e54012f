/*
 * Error action for PointsFragment requests that forwards each Throwable to onRequestError; it is
 * built only through create.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

final class PointsErrorHandler implements Action1<Throwable> {
    private final PointsFragment fragment;

    private PointsErrorHandler(PointsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Throwable> create(PointsFragment fragment) {
        return new PointsErrorHandler(fragment);
    }

    @Override
    public void call(Throwable throwable) {
        this.fragment.onRequestError(throwable);
    }
}
