/*
 * Adapts a ColumnStatusTagsFragment into an RxJava error callback that passes each Throwable to
 * the fragment. Instances come only from create, because the constructor is private.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

final class ColumnStatusTagsErrorAction implements Action1<Throwable> {

    private final ColumnStatusTagsFragment fragment;

    private ColumnStatusTagsErrorAction(ColumnStatusTagsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Throwable> create(ColumnStatusTagsFragment fragment) {
        return new ColumnStatusTagsErrorAction(fragment);
    }

    /**
     * Hands the failure to onTagsError.
     */
    @Override
    public void call(Throwable throwable) {
        fragment.onTagsError(throwable);
    }
}
