/*
 * Success callback for detail-screen actions that return a plain BaseResponse; each response goes
 * unchanged to handleActionResponse on the detail fragment.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.base.BaseResponse;

final class HabitDetailBaseResponseAction implements Action1<BaseResponse> {

    private final HabitDetailFragment fragment;

    private HabitDetailBaseResponseAction(HabitDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<BaseResponse> create(HabitDetailFragment fragment) {
        return new HabitDetailBaseResponseAction(fragment);
    }

    @Override
    public void call(BaseResponse baseResponse) {
        fragment.handleActionResponse(baseResponse);
    }
}
