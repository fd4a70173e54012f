package tv.qualatia.habit.fragments;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.base.BaseResponse;

/**
 * Routes a settings request's success value to the fragment; raw Action1, so the emitted value
 * must be a BaseResponse.
 */
final class HabitSettingsResponseHandler implements Action1 {
    private final HabitSettingsFragment fragment;

    private HabitSettingsResponseHandler(HabitSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(HabitSettingsFragment fragment) {
        return new HabitSettingsResponseHandler(fragment);
    }

    @Override
    public void call(Object response) {
        // Any other emitted type throws ClassCastException here.
        this.fragment.handleCreateHabitResponse((BaseResponse) response);
    }
}
