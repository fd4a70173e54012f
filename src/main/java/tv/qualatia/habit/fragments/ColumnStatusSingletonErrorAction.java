package tv.qualatia.habit.fragments;

import rx.functions.Action1;

/**
 * Holds no fragment, so one shared instance serves every caller; errors go to the static
 * ignoreError.
 */
final class ColumnStatusSingletonErrorAction implements Action1<Throwable> {

    private static final ColumnStatusSingletonErrorAction instance = new ColumnStatusSingletonErrorAction();

    private ColumnStatusSingletonErrorAction() {}

    public static Action1<Throwable> getInstance() {
        return instance;
    }

    @Override
    public void call(Throwable throwable) {
        ColumnStatusFragment.ignoreError(throwable);
    }
}
