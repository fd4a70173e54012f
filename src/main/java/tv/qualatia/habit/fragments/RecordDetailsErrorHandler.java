/*
 * Error action for RecordDetailsFragment requests that sends each Throwable to onLoadError;
 * instances come only from create, because the constructor is private.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

final class RecordDetailsErrorHandler implements Action1<Throwable> {
    private final RecordDetailsFragment fragment;

    private RecordDetailsErrorHandler(RecordDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Throwable> create(RecordDetailsFragment fragment) {
        return new RecordDetailsErrorHandler(fragment);
    }

    @Override
    public void call(Throwable throwable) {
        this.fragment.onLoadError(throwable);
    }
}
