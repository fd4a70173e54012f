/*
 * Forwards stream errors to TeacherInfoFragment.ignoreInfoError through one shared stateless
 * instance, usable as an error action without holding a fragment.
 */
package tv.qualatia.habit.fragments.column;

import rx.functions.Action1;

final class TeacherInfoIgnoreInfoErrorAction implements Action1<Throwable> {
    /**
     * Holds no fragment reference, so one shared instance serves every subscription.
     */
    private static final TeacherInfoIgnoreInfoErrorAction instance = new TeacherInfoIgnoreInfoErrorAction();

    /**
     * Private, so getInstance is the only source.
     */
    private TeacherInfoIgnoreInfoErrorAction() {
    }

    @Override
    public void call(Throwable throwable) {
        TeacherInfoFragment.ignoreInfoError(throwable);
    }

    public static Action1<Throwable> getInstance() {
        return instance;
    }
}
