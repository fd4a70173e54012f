package tv.qualatia.habit.fragments;

/**
 * Forwards each error to the fragment's onLoadError. The cast throws
 * ClassCastException if anything other than a Throwable arrives.
 */
final class RecordDetailsErrorAction implements rx.functions.Action1 {
    private final RecordDetailsFragment fragment;

    private RecordDetailsErrorAction(RecordDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RecordDetailsFragment fragment) {
        return new RecordDetailsErrorAction(fragment);
    }

    @Override
    public void call(Object throwable) {
        fragment.onLoadError((Throwable) throwable);
    }
}
