/*
 * Adapts a TeacherInfoFragment to an Rx Action1 so that each ChangeAttentionResponse goes to
 * showAttentionResult. The private constructor leaves create as the only factory, and each
 * instance is tied to one fragment.
 */
package tv.qualatia.habit.fragments.column;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.ChangeAttentionResponse;

/**
 * Rx callback that forwards each ChangeAttentionResponse to the fragment.
 */
final class TeacherInfoAttentionAction implements Action1<ChangeAttentionResponse> {
    private final TeacherInfoFragment fragment;

    private TeacherInfoAttentionAction(TeacherInfoFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<ChangeAttentionResponse> create(TeacherInfoFragment fragment) {
        return new TeacherInfoAttentionAction(fragment);
    }

    @Override
    public void call(ChangeAttentionResponse response) {
        fragment.showAttentionResult(response);
    }
}
