/*
 * Success callback for the delete request that passes the response to the dialog listener's
 * showDeleteResult, which shows its text and reloads the habit list.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.base.BaseResponse;

final class HabitDeleteSuccessAction implements Action1<BaseResponse> {

    private final HabitDeleteDialogListener listener;

    private HabitDeleteSuccessAction(HabitDeleteDialogListener listener) {
        this.listener = listener;
    }

    public static Action1<BaseResponse> create(HabitDeleteDialogListener listener) {
        return new HabitDeleteSuccessAction(listener);
    }

    @Override
    public void call(BaseResponse baseResponse) {
        listener.showDeleteResult(baseResponse);
    }
}
