package tv.qualatia.habit.fragments.column;

import rx.functions.Action1;

final class TeacherInfoErrorLogAction implements Action1<Throwable> {
    /**
     * Holds no fragment reference, so one shared instance serves every subscription.
     */
    private static final TeacherInfoErrorLogAction instance = new TeacherInfoErrorLogAction();

    private TeacherInfoErrorLogAction() {
    }

    @Override
    public void call(Throwable throwable) {
        TeacherInfoFragment.ignoreError(throwable);
    }

    public static Action1<Throwable> getInstance() {
        return instance;
    }
}
