package tv.qualatia.habit.fragments;

import rx.functions.Action1;

final class FeedbackErrorAction implements Action1 {

    private final FeedbackFragment fragment;

    private FeedbackErrorAction(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FeedbackFragment fragment) {
        return new FeedbackErrorAction(fragment);
    }

    /**
     * Raw Action1, so the Throwable cast is checked only when an error arrives.
     */
    @Override
    public void call(Object o) {
        fragment.onFeedbackError((Throwable) o);
    }
}
