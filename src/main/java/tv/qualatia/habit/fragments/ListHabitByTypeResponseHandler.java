/*
 * Passes each HabitsResponse, together with the fragment's page as last stored by
 * ListHabitByTypeRefreshListener, to ListHabitByTypeFragment.onHabitsLoaded.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.HabitsResponse;

/**
 * Success callback for habits listed by type.
 */
final class ListHabitByTypeResponseHandler implements Action1<HabitsResponse> {
    private final ListHabitByTypeFragment fragment;

    private ListHabitByTypeResponseHandler(ListHabitByTypeFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<HabitsResponse> create(ListHabitByTypeFragment fragment) {
        return new ListHabitByTypeResponseHandler(fragment);
    }

    @Override
    public void call(HabitsResponse response) {
        // The page is read at delivery time, so a pull that changed it after the request was sent
        // shows up here.
        this.fragment.onHabitsLoaded(response, this.fragment.page);
    }
}
