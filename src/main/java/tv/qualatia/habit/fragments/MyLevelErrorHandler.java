/*
 * Error action for MyLevelFragment's request; it stores nothing but the fragment and hands over
 * the Throwable unchanged, so logError decides how the failure is reported.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

/**
 * Routes a level request's failure to the fragment's logError.
 */
final class MyLevelErrorHandler implements Action1<Throwable> {
    private final MyLevelFragment fragment;

    private MyLevelErrorHandler(MyLevelFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Throwable> create(MyLevelFragment fragment) {
        return new MyLevelErrorHandler(fragment);
    }

    @Override
    public void call(Throwable throwable) {
        this.fragment.logError(throwable);
    }
}
