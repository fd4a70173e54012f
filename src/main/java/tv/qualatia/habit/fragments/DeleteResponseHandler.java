/*
 * Subscribed as the success action of deleteHabit, so showDeleteResult runs on the main thread
 * with the server's BaseResponse, whether or not that response reports success.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.base.BaseResponse;

/**
 * Passes a delete success to the dialog listener.
 */
final class DeleteResponseHandler implements Action1<BaseResponse> {
    private final HabitsPagerDeleteDialogListener dialogListener;

    private DeleteResponseHandler(HabitsPagerDeleteDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    /**
     * The constructor is private, so this factory is the only way to build one.
     */
    public static Action1<BaseResponse> create(HabitsPagerDeleteDialogListener dialogListener) {
        return new DeleteResponseHandler(dialogListener);
    }

    @Override
    public void call(BaseResponse response) {
        this.dialogListener.showDeleteResult(response);
    }
}
