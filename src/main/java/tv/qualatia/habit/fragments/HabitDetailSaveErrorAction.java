package tv.qualatia.habit.fragments;

import rx.functions.Action1;

/**
 * Unlike the other detail error actions, failures go to handleRecordsError instead of a log
 * method.
 */
final class HabitDetailSaveErrorAction implements Action1<Throwable> {

    private final HabitDetailFragment fragment;

    private HabitDetailSaveErrorAction(HabitDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Throwable> create(HabitDetailFragment fragment) {
        return new HabitDetailSaveErrorAction(fragment);
    }

    @Override
    public void call(Throwable throwable) {
        fragment.handleRecordsError(throwable);
    }
}
