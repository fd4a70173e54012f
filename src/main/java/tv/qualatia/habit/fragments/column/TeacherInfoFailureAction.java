package tv.qualatia.habit.fragments.column;

import rx.functions.Action1;

/**
 * Rx error callback; the emitted object must be a Throwable, passed to the fragment's
 * attention-error handling.
 */
final class TeacherInfoFailureAction implements Action1 {
    private final TeacherInfoFragment fragment;

    private TeacherInfoFailureAction(TeacherInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object obj) {
        fragment.onAttentionError((Throwable) obj);
    }

    public static Action1 create(TeacherInfoFragment fragment) {
        return new TeacherInfoFailureAction(fragment);
    }
}
