package tv.qualatia.habit.fragments;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.HabitsResponse;

/**
 * Success callback for habits listed by type; the emitted value must be a HabitsResponse.
 */
final class ListHabitByTypeResponseHandler implements Action1 {
    private final ListHabitByTypeFragment fragment;

    private ListHabitByTypeResponseHandler(ListHabitByTypeFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(ListHabitByTypeFragment fragment) {
        return new ListHabitByTypeResponseHandler(fragment);
    }

    @Override
    public void call(Object response) {
        // Any other emitted type throws ClassCastException here.
        this.fragment.onHabitsLoaded((HabitsResponse) response);
    }
}
