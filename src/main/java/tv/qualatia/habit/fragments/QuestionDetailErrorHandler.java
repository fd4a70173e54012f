package tv.qualatia.habit.fragments;

import rx.functions.Action1;

/**
 * Routes a question detail failure to the fragment's logError.
 */
final class QuestionDetailErrorHandler implements Action1 {
    private final QuestionDetailFragment fragment;

    private QuestionDetailErrorHandler(QuestionDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(QuestionDetailFragment fragment) {
        return new QuestionDetailErrorHandler(fragment);
    }

    @Override
    public void call(Object throwable) {
        // RxJava delivers errors as Throwable.
        this.fragment.logError((Throwable) throwable);
    }
}
