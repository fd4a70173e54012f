package tv.qualatia.habit.fragments;

import rx.functions.Action1;

/**
 * Routes a record detail failure to the fragment's onLoadError.
 */
final class RecordDetailsErrorHandler implements Action1 {
    private final RecordDetailsFragment fragment;

    private RecordDetailsErrorHandler(RecordDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(RecordDetailsFragment fragment) {
        return new RecordDetailsErrorHandler(fragment);
    }

    @Override
    public void call(Object throwable) {
        // The cast holds because RxJava delivers errors as Throwable.
        this.fragment.onLoadError((Throwable) throwable);
    }
}
