package tv.qualatia.habit.fragments;

import rx.functions.Action1;

final class ColumnStatusErrorAction implements Action1 {

    private final ColumnStatusFragment fragment;

    private ColumnStatusErrorAction(ColumnStatusFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(ColumnStatusFragment fragment) {
        return new ColumnStatusErrorAction(fragment);
    }

    /**
     * Routes to showRecordsError, not the static ignoreError used by
     * ColumnStatusSingletonErrorAction.
     */
    @Override
    public void call(Object o) {
        fragment.showRecordsError((Throwable) o);
    }
}
