package tv.qualatia.habit.fragments;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.base.BaseResponse;

/**
 * Passes a delete success to the dialog listener; the emitted value must be a BaseResponse.
 */
final class DeleteResponseHandler implements Action1 {
    private final HabitsPagerDeleteDialogListener dialogListener;

    private DeleteResponseHandler(HabitsPagerDeleteDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public static Action1 create(HabitsPagerDeleteDialogListener dialogListener) {
        return new DeleteResponseHandler(dialogListener);
    }

    @Override
    public void call(Object response) {
        // Any other emitted type throws ClassCastException here.
        this.dialogListener.showDeleteResult((BaseResponse) response);
    }
}
