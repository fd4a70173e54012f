/*
 * Success callback bound to one SearchHabitFragment through the static create. Its call hands each
 * HabitsResponse the observable emits straight to the fragment, which decides how the response is
 * used.
 */
package tv.qualatia.habit.fragments;

import tv.qualatia.habit.api.models.responses.HabitsResponse;

/**
 * Same response type as SearchHabitResponseAction but routed to onLoadResponse.
 */
final class SearchHabitPageResponseAction implements rx.functions.Action1<HabitsResponse> {
    private final SearchHabitFragment fragment;

    private SearchHabitPageResponseAction(SearchHabitFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1<HabitsResponse> create(SearchHabitFragment fragment) {
        return new SearchHabitPageResponseAction(fragment);
    }

    @Override
    public void call(HabitsResponse habitsResponse) {
        fragment.onLoadResponse(habitsResponse);
    }
}
