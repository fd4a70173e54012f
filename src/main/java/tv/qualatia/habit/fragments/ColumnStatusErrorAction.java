/*
 * Adapts a ColumnStatusFragment into an RxJava error callback. It holds one fragment, so each
 * fragment needs its own instance from create, unlike the shared singleton error action.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

final class ColumnStatusErrorAction implements Action1<Throwable> {

    private final ColumnStatusFragment fragment;

    private ColumnStatusErrorAction(ColumnStatusFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Throwable> create(ColumnStatusFragment fragment) {
        return new ColumnStatusErrorAction(fragment);
    }

    /**
     * Routes to showRecordsError, not the static ignoreError used by
     * ColumnStatusSingletonErrorAction.
     */
    @Override
    public void call(Throwable throwable) {
        fragment.showRecordsError(throwable);
    }
}
