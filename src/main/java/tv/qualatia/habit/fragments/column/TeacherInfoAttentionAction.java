package tv.qualatia.habit.fragments.column;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.ChangeAttentionResponse;

/**
 * Rx callback that casts each item to ChangeAttentionResponse and forwards it to the fragment;
 * other types throw.
 */
final class TeacherInfoAttentionAction implements Action1 {
    private final TeacherInfoFragment fragment;

    private TeacherInfoAttentionAction(TeacherInfoFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(TeacherInfoFragment fragment) {
        return new TeacherInfoAttentionAction(fragment);
    }

    @Override
    public void call(Object obj) {
        fragment.showAttentionResult((ChangeAttentionResponse) obj);
    }
}
