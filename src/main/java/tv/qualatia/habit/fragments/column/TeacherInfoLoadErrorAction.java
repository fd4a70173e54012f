package tv.qualatia.habit.fragments.column;

import rx.functions.Action1;

/**
 * Rx error callback; the emitted object must be a Throwable, which goes to the fragment's
 * load-error handling.
 */
final class TeacherInfoLoadErrorAction implements Action1 {
    private final TeacherInfoFragment fragment;

    private TeacherInfoLoadErrorAction(TeacherInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object obj) {
        fragment.onLoadError((Throwable) obj);
    }

    public static Action1 create(TeacherInfoFragment fragment) {
        return new TeacherInfoLoadErrorAction(fragment);
    }
}
