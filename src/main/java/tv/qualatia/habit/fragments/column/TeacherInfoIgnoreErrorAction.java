/*
 * A single shared Rx error callback that hands each Throwable to the fragment's static
 * ignoreError. It holds no fragment, so the one instance from getInstance can serve every
 * subscription.
 */
package tv.qualatia.habit.fragments.column;

import rx.functions.Action1;

final class TeacherInfoIgnoreErrorAction implements Action1<Throwable> {
    private static final TeacherInfoIgnoreErrorAction instance = new TeacherInfoIgnoreErrorAction();

    private TeacherInfoIgnoreErrorAction() {
    }

    @Override
    public void call(Throwable throwable) {
        TeacherInfoFragment.ignoreError(throwable);
    }

    public static Action1<Throwable> getInstance() {
        return instance;
    }
}
