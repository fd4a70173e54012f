/*
 * Error callback for the delete request that passes each Throwable to the dialog listener's
 * logDeleteError, so failures are logged and nothing else changes.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

final class HabitDeleteErrorAction implements Action1<Throwable> {

    private final HabitDeleteDialogListener listener;

    private HabitDeleteErrorAction(HabitDeleteDialogListener listener) {
        this.listener = listener;
    }

    public static Action1<Throwable> create(HabitDeleteDialogListener listener) {
        return new HabitDeleteErrorAction(listener);
    }

    @Override
    public void call(Throwable throwable) {
        listener.logDeleteError(throwable);
    }
}
