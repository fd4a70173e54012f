package tv.qualatia.habit.fragments;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.EduQuestionDetailResponse;

/**
 * Success callback for question detail; the emitted value must be an EduQuestionDetailResponse.
 */
final class QuestionDetailResponseHandler implements Action1 {
    private final QuestionDetailFragment fragment;

    private QuestionDetailResponseHandler(QuestionDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(QuestionDetailFragment fragment) {
        return new QuestionDetailResponseHandler(fragment);
    }

    @Override
    public void call(Object response) {
        // Any other emitted type throws ClassCastException here.
        this.fragment.onResponse((EduQuestionDetailResponse) response);
    }
}
