/*
 * Success callback that passes each SinRecordResponse, unchanged, to showSignInState on the detail
 * fragment, so the fragment decides how that state is displayed.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.SinRecordResponse;

final class HabitDetailSinRecordAction implements Action1<SinRecordResponse> {

    private final HabitDetailFragment fragment;

    private HabitDetailSinRecordAction(HabitDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<SinRecordResponse> create(HabitDetailFragment fragment) {
        return new HabitDetailSinRecordAction(fragment);
    }

    @Override
    public void call(SinRecordResponse sinRecordResponse) {
        fragment.showSignInState(sinRecordResponse);
    }
}
