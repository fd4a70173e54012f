/*
 * Success callback that passes each SinResponse unchanged to handleSignInResponse on the detail
 * fragment; it differs from HabitDetailSinRecordAction in its response type and target method.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.SinResponse;

final class HabitDetailSinResponseAction implements Action1<SinResponse> {

    private final HabitDetailFragment fragment;

    private HabitDetailSinResponseAction(HabitDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<SinResponse> create(HabitDetailFragment fragment) {
        return new HabitDetailSinResponseAction(fragment);
    }

    @Override
    public void call(SinResponse sinResponse) {
        fragment.handleSignInResponse(sinResponse);
    }
}
