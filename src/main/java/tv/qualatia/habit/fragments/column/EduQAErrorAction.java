package tv.qualatia.habit.fragments.column;

import rx.functions.Action1;

/**
 * Rx error callback; the emitted object must be a Throwable or the cast fails.
 */
final class EduQAErrorAction implements Action1 {
    private final EduQAFragment fragment;

    private EduQAErrorAction(EduQAFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(EduQAFragment fragment) {
        return new EduQAErrorAction(fragment);
    }

    @Override
    public void call(Object arg) {
        fragment.onLoadFailed((Throwable) arg);
    }
}
