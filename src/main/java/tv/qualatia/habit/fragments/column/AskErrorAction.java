package tv.qualatia.habit.fragments.column;

import rx.functions.Action1;

/**
 * Rx error callback; the emitted object must be a Throwable or the cast fails.
 */
final class AskErrorAction implements Action1 {
    private final AskFragment fragment;

    private AskErrorAction(AskFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(AskFragment fragment) {
        return new AskErrorAction(fragment);
    }

    @Override
    public void call(Object object) {
        fragment.onPostFailed((Throwable) object);
    }
}
