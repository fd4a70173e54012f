package tv.qualatia.habit.fragments;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.GrowthRecordDetailResponse;

/**
 * Success callback for habit detail; the emitted value must be a GrowthRecordDetailResponse.
 */
final class MyHabitDetailResponseHandler implements Action1 {
    private final MyHabitDetailFragment fragment;

    private MyHabitDetailResponseHandler(MyHabitDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(MyHabitDetailFragment fragment) {
        return new MyHabitDetailResponseHandler(fragment);
    }

    @Override
    public void call(Object response) {
        // Any other emitted type throws ClassCastException here.
        this.fragment.onDetailLoaded((GrowthRecordDetailResponse) response);
    }
}
