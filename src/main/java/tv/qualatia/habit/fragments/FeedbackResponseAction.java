package tv.qualatia.habit.fragments;

import rx.functions.Action1;
import tv.qualatia.habit.api.models.base.BaseResponse;

final class FeedbackResponseAction implements Action1 {

    private final FeedbackFragment fragment;

    private FeedbackResponseAction(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FeedbackFragment fragment) {
        return new FeedbackResponseAction(fragment);
    }

    /**
     * Expects a BaseResponse; a differently typed value throws ClassCastException before
     * onFeedbackSuccess.
     */
    @Override
    public void call(Object o) {
        fragment.onFeedbackSuccess((BaseResponse) o);
    }
}
