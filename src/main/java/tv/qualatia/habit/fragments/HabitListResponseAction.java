/*
 * Success callback that passes each HabitsResponse to onHabitsLoaded on the habit fragment; unlike
 * HabitPageResponseAction, it carries no page number.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.HabitsResponse;

final class HabitListResponseAction implements Action1<HabitsResponse> {

    private final HabitFragment fragment;

    private HabitListResponseAction(HabitFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<HabitsResponse> create(HabitFragment fragment) {
        return new HabitListResponseAction(fragment);
    }

    @Override
    public void call(HabitsResponse habitsResponse) {
        fragment.onHabitsLoaded(habitsResponse);
    }
}
