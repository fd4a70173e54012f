package tv.qualatia.habit.fragments.column;

import rx.functions.Action1;

/**
 * Rx error callback; the Throwable is passed to the fragment's
 * attention-error handling.
 */
final class TeacherInfoFailureAction implements Action1<Throwable> {
    private final TeacherInfoFragment fragment;

    private TeacherInfoFailureAction(TeacherInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Throwable throwable) {
        fragment.onAttentionError(throwable);
    }

    public static Action1<Throwable> create(TeacherInfoFragment fragment) {
        return new TeacherInfoFailureAction(fragment);
    }
}
