/*
 * Wraps an EduQAFragment so that an Rx error is passed to its onLoadFailed. The constructor is
 * private, so instances come only from create.
 */
package tv.qualatia.habit.fragments.column;

import rx.functions.Action1;

/**
 * Rx error callback; passes the Throwable to the fragment.
 */
final class EduQAErrorAction implements Action1<Throwable> {
    private final EduQAFragment fragment;

    private EduQAErrorAction(EduQAFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Throwable> create(EduQAFragment fragment) {
        return new EduQAErrorAction(fragment);
    }

    @Override
    public void call(Throwable throwable) {
        fragment.onLoadFailed(throwable);
    }
}
