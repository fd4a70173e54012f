package tv.qualatia.habit.fragments;

import rx.functions.Action1;

final class ColumnStatusTagsErrorAction implements Action1 {

    private final ColumnStatusTagsFragment fragment;

    private ColumnStatusTagsErrorAction(ColumnStatusTagsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(ColumnStatusTagsFragment fragment) {
        return new ColumnStatusTagsErrorAction(fragment);
    }

    /**
     * Casts the emitted value to Throwable; a non-Throwable fails there rather than in
     * handleError.
     */
    @Override
    public void call(Object o) {
        fragment.onTagsError((Throwable) o);
    }
}
