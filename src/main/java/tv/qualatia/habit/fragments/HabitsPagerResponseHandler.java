package tv.qualatia.habit.fragments;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.HabitsResponse;

/**
 * Success callback for the habits pager; raw Action1, so the emitted value must be a
 * HabitsResponse.
 */
final class HabitsPagerResponseHandler implements Action1 {
    private final HabitsPagerItemFragment fragment;

    private HabitsPagerResponseHandler(HabitsPagerItemFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(HabitsPagerItemFragment fragment) {
        return new HabitsPagerResponseHandler(fragment);
    }

    @Override
    public void call(Object response) {
        // Any other emitted type throws ClassCastException here.
        this.fragment.onHabitsLoaded((HabitsResponse) response);
    }
}
