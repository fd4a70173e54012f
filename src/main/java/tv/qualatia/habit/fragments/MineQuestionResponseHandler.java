package tv.qualatia.habit.fragments;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.MemberEduQuestionResponse;

/**
 * Success callback for the question list; the emitted value must be a MemberEduQuestionResponse.
 */
final class MineQuestionResponseHandler implements Action1 {
    private final MineQuestionFragment fragment;

    private MineQuestionResponseHandler(MineQuestionFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(MineQuestionFragment fragment) {
        return new MineQuestionResponseHandler(fragment);
    }

    @Override
    public void call(Object response) {
        // Any other emitted type throws ClassCastException here.
        this.fragment.onQuestionsLoaded((MemberEduQuestionResponse) response);
    }
}
