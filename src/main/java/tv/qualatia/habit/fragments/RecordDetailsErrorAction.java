/*
 * Binds one RecordDetailsFragment through the private constructor and static create, so a
 * subscribe call can take this as its error callback. The fragment is held strongly for the
 * action's lifetime.
 */
package tv.qualatia.habit.fragments;

/**
 * Forwards each error to the fragment's onLoadError.
 */
final class RecordDetailsErrorAction implements rx.functions.Action1<Throwable> {
    private final RecordDetailsFragment fragment;

    private RecordDetailsErrorAction(RecordDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1<Throwable> create(RecordDetailsFragment fragment) {
        return new RecordDetailsErrorAction(fragment);
    }

    @Override
    public void call(Throwable throwable) {
        fragment.onLoadError(throwable);
    }
}
