/*
 * Success action for QuestionDetailFragment that passes the EduQuestionDetailResponse to
 * onResponse; QuestionImageClickListener and QuestionAnswerImageClickListener read their images
 * from this same response type.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.EduQuestionDetailResponse;

/**
 * Success callback for question detail.
 */
final class QuestionDetailResponseHandler implements Action1<EduQuestionDetailResponse> {
    private final QuestionDetailFragment fragment;

    private QuestionDetailResponseHandler(QuestionDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The constructor is private, so this is the only entry point.
     */
    public static Action1<EduQuestionDetailResponse> create(QuestionDetailFragment fragment) {
        return new QuestionDetailResponseHandler(fragment);
    }

    @Override
    public void call(EduQuestionDetailResponse response) {
        this.fragment.onResponse(response);
    }
}
