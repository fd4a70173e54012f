/*
 * Error action for QuestionDetailFragment; it keeps only the fragment and passes each Throwable on
 * unchanged, so logError decides what happens next.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

/**
 * Routes a question detail failure to the fragment's logError.
 */
final class QuestionDetailErrorHandler implements Action1<Throwable> {
    private final QuestionDetailFragment fragment;

    private QuestionDetailErrorHandler(QuestionDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Throwable> create(QuestionDetailFragment fragment) {
        return new QuestionDetailErrorHandler(fragment);
    }

    @Override
    public void call(Throwable throwable) {
        this.fragment.logError(throwable);
    }
}
