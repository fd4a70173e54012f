/*
 * Success action for MyHabitDetailFragment that hands the GrowthRecordDetailResponse unchanged to
 * onDetailLoaded, so any checking of the response happens in the fragment.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.GrowthRecordDetailResponse;

/**
 * Success callback for habit detail.
 */
final class MyHabitDetailResponseHandler implements Action1<GrowthRecordDetailResponse> {
    private final MyHabitDetailFragment fragment;

    private MyHabitDetailResponseHandler(MyHabitDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The constructor is private, and this factory returns the handler typed as Action1.
     */
    public static Action1<GrowthRecordDetailResponse> create(MyHabitDetailFragment fragment) {
        return new MyHabitDetailResponseHandler(fragment);
    }

    @Override
    public void call(GrowthRecordDetailResponse response) {
        this.fragment.onDetailLoaded(response);
    }
}
