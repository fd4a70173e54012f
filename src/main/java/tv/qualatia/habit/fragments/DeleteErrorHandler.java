/*
 * Receives the failure of the delete request started in HabitsPagerDeleteDialogListener and passes
 * the Throwable to that listener's logDeleteError, which writes it to the log.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

final class DeleteErrorHandler implements Action1<Throwable> {
    private final HabitsPagerDeleteDialogListener dialogListener;

    private DeleteErrorHandler(HabitsPagerDeleteDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public static Action1<Throwable> create(HabitsPagerDeleteDialogListener dialogListener) {
        return new DeleteErrorHandler(dialogListener);
    }

    @Override
    public void call(Throwable throwable) {
        this.dialogListener.logDeleteError(throwable);
    }
}
