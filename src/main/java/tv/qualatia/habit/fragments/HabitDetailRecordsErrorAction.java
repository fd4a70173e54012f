/*
 * Error callback for the record list request; each Throwable goes to handleRecordsError on the
 * detail fragment, the counterpart of the success path in HabitDetailRecordListAction.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

final class HabitDetailRecordsErrorAction implements Action1<Throwable> {

    private final HabitDetailFragment fragment;

    private HabitDetailRecordsErrorAction(HabitDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Throwable> create(HabitDetailFragment fragment) {
        return new HabitDetailRecordsErrorAction(fragment);
    }

    @Override
    public void call(Throwable throwable) {
        fragment.handleRecordsError(throwable);
    }
}
