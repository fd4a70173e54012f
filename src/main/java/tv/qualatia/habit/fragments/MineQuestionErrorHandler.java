package tv.qualatia.habit.fragments;

import rx.functions.Action1;

/**
 * Routes a question list request's failure to the fragment's onRequestError.
 */
final class MineQuestionErrorHandler implements Action1 {
    private final MineQuestionFragment fragment;

    private MineQuestionErrorHandler(MineQuestionFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(MineQuestionFragment fragment) {
        return new MineQuestionErrorHandler(fragment);
    }

    @Override
    public void call(Object throwable) {
        // The cast holds because RxJava delivers errors as Throwable.
        this.fragment.onRequestError((Throwable) throwable);
    }
}
