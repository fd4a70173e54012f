/*
 * Wraps an AskFragment so that an Rx error is routed to its onPostFailed. The constructor is
 * private, so create is the only way to build one.
 */
package tv.qualatia.habit.fragments.column;

import rx.functions.Action1;

/**
 * Rx error callback; passes the Throwable to the fragment.
 */
final class AskErrorAction implements Action1<Throwable> {
    private final AskFragment fragment;

    private AskErrorAction(AskFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Throwable> create(AskFragment fragment) {
        return new AskErrorAction(fragment);
    }

    @Override
    public void call(Throwable throwable) {
        fragment.onPostFailed(throwable);
    }
}
