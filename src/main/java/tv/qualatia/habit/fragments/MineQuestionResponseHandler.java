/*
 * Success action for MineQuestionFragment's question request; the MemberEduQuestionResponse goes
 * to onQuestionsLoaded with no page value, so the fragment relies on its own page field.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.MemberEduQuestionResponse;

/**
 * Success callback for the question list.
 */
final class MineQuestionResponseHandler implements Action1<MemberEduQuestionResponse> {
    private final MineQuestionFragment fragment;

    private MineQuestionResponseHandler(MineQuestionFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The constructor is private, so this factory is the only entry point.
     */
    public static Action1<MemberEduQuestionResponse> create(MineQuestionFragment fragment) {
        return new MineQuestionResponseHandler(fragment);
    }

    @Override
    public void call(MemberEduQuestionResponse response) {
        this.fragment.onQuestionsLoaded(response);
    }
}
