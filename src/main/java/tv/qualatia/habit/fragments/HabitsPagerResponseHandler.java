/*
 * Hands each HabitsResponse to HabitsPagerItemFragment.onHabitsLoaded together with the fragment's
 * current page.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.HabitsResponse;

/**
 * Success callback for the habits pager.
 */
final class HabitsPagerResponseHandler implements Action1<HabitsResponse> {
    private final HabitsPagerItemFragment fragment;

    private HabitsPagerResponseHandler(HabitsPagerItemFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<HabitsResponse> create(HabitsPagerItemFragment fragment) {
        return new HabitsPagerResponseHandler(fragment);
    }

    @Override
    public void call(HabitsResponse response) {
        // The page is read when the response arrives, not when the request was sent, so it
        // reflects any change a pull made in between.
        this.fragment.onHabitsLoaded(response, this.fragment.page);
    }
}
