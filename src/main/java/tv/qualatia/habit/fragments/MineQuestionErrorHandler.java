/*
 * Error action for MineQuestionFragment requests that forwards each Throwable unchanged to
 * onRequestError; instances come only from the create factory.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

final class MineQuestionErrorHandler implements Action1<Throwable> {
    private final MineQuestionFragment fragment;

    private MineQuestionErrorHandler(MineQuestionFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Throwable> create(MineQuestionFragment fragment) {
        return new MineQuestionErrorHandler(fragment);
    }

    @Override
    public void call(Throwable throwable) {
        this.fragment.onRequestError(throwable);
    }
}
