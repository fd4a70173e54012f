/*
 * Adapts a FeedbackFragment into an RxJava success callback that forwards each BaseResponse to the
 * fragment. The private constructor makes create the sole factory.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;
import tv.qualatia.habit.api.models.base.BaseResponse;

final class FeedbackResponseAction implements Action1<BaseResponse> {

    private final FeedbackFragment fragment;

    private FeedbackResponseAction(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<BaseResponse> create(FeedbackFragment fragment) {
        return new FeedbackResponseAction(fragment);
    }

    /**
     * Hands the answer to onFeedbackSuccess.
     */
    @Override
    public void call(BaseResponse response) {
        fragment.onFeedbackSuccess(response);
    }
}
