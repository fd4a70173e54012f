/*
 * Adapts a FeedbackFragment into an RxJava error callback that passes each Throwable to the
 * fragment. Instances are built only through create.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

final class FeedbackErrorAction implements Action1<Throwable> {

    private final FeedbackFragment fragment;

    private FeedbackErrorAction(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Throwable> create(FeedbackFragment fragment) {
        return new FeedbackErrorAction(fragment);
    }

    /**
     * Hands the failure to onFeedbackError.
     */
    @Override
    public void call(Throwable throwable) {
        fragment.onFeedbackError(throwable);
    }
}
