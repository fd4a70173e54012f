package tv.qualatia.habit.fragments.column;

import rx.functions.Action1;

final class TeacherInfoErrorToastAction implements Action1<Throwable> {
    /**
     * Holds no fragment reference, so one shared instance serves every subscription.
     */
    private static final TeacherInfoErrorToastAction instance = new TeacherInfoErrorToastAction();

    private TeacherInfoErrorToastAction() {
    }

    @Override
    public void call(Throwable throwable) {
        TeacherInfoFragment.ignoreInfoError(throwable);
    }

    public static Action1<Throwable> getInstance() {
        return instance;
    }
}
