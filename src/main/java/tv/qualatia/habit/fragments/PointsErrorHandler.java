package tv.qualatia.habit.fragments;

import rx.functions.Action1;

/**
 * Routes a points request's failure to the fragment's onRequestError.
 */
final class PointsErrorHandler implements Action1 {
    private final PointsFragment fragment;

    private PointsErrorHandler(PointsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(PointsFragment fragment) {
        return new PointsErrorHandler(fragment);
    }

    @Override
    public void call(Object throwable) {
        // RxJava delivers errors as Throwable.
        this.fragment.onRequestError((Throwable) throwable);
    }
}
