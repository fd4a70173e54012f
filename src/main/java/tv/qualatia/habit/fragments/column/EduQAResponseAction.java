/*
 * Adapts an EduQAFragment to an Rx Action1 so that each MemberEduQuestionResponse reaches
 * onQuestionsLoaded. The constructor is private, so create is the only way to obtain one, bound to
 * a single fragment.
 */
package tv.qualatia.habit.fragments.column;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.MemberEduQuestionResponse;

/**
 * Rx callback that forwards each MemberEduQuestionResponse to the fragment.
 */
final class EduQAResponseAction implements Action1<MemberEduQuestionResponse> {
    private final EduQAFragment fragment;

    private EduQAResponseAction(EduQAFragment fragment) {
        this.fragment = fragment;
    }
    public static Action1<MemberEduQuestionResponse> create(EduQAFragment fragment) {
        return new EduQAResponseAction(fragment);
    }

    @Override
    public void call(MemberEduQuestionResponse response) {
        fragment.onQuestionsLoaded(response);
    }
}
