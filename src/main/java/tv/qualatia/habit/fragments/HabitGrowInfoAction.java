package tv.qualatia.habit.fragments;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.GrowthInfoResponse;

/**
 * Success callback that forwards each GrowthInfoResponse to onGrowthInfo on the grow
 * fragment, holding that fragment while subscribed.
 */
final class HabitGrowInfoAction implements Action1<GrowthInfoResponse> {

    private final HabitGrowFragment fragment;

    private HabitGrowInfoAction(HabitGrowFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<GrowthInfoResponse> create(HabitGrowFragment fragment) {
        return new HabitGrowInfoAction(fragment);
    }

    @Override
    public void call(GrowthInfoResponse growthInfoResponse) {
        fragment.onGrowthInfo(growthInfoResponse);
    }
}
