/*
 * Wraps a TeacherInfoFragment so that an Rx error is sent to onLoadError. The private constructor
 * makes create the only way to build one, and each instance holds a single fragment.
 */
package tv.qualatia.habit.fragments.column;

import rx.functions.Action1;

/**
 * Rx error callback; the Throwable goes to the fragment's
 * load-error handling.
 */
final class TeacherInfoLoadErrorAction implements Action1<Throwable> {
    private final TeacherInfoFragment fragment;

    private TeacherInfoLoadErrorAction(TeacherInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Throwable throwable) {
        fragment.onLoadError(throwable);
    }

    public static Action1<Throwable> create(TeacherInfoFragment fragment) {
        return new TeacherInfoLoadErrorAction(fragment);
    }
}
