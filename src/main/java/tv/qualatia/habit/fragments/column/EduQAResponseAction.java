package tv.qualatia.habit.fragments.column;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.MemberEduQuestionResponse;

/**
 * Rx callback that casts each item to MemberEduQuestionResponse and forwards it to the fragment;
 * other types throw.
 */
final class EduQAResponseAction implements Action1 {
    private final EduQAFragment fragment;

    private EduQAResponseAction(EduQAFragment fragment) {
        this.fragment = fragment;
    }
    public static Action1 create(EduQAFragment fragment) {
        return new EduQAResponseAction(fragment);
    }

    @Override
    public void call(Object arg) {
        fragment.onQuestionsLoaded((MemberEduQuestionResponse) arg);
    }
}
