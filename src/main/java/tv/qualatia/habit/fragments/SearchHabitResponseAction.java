package tv.qualatia.habit.fragments;

import tv.qualatia.habit.api.models.responses.HabitsResponse;

/**
 * Used for the search result.
 */
final class SearchHabitResponseAction implements rx.functions.Action1<HabitsResponse> {
    private final SearchHabitFragment fragment;

    private SearchHabitResponseAction(SearchHabitFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1<HabitsResponse> create(SearchHabitFragment fragment) {
        return new SearchHabitResponseAction(fragment);
    }

    @Override
    public void call(HabitsResponse habitsResponse) {
        // SearchHabitPageResponseAction takes the same HabitsResponse but calls
        // onLoadResponse, so choose the action that matches the request.
        fragment.onSearchResponse(habitsResponse);
    }
}
