package tv.qualatia.habit.fragments;

final class SearchHabitErrorAction implements rx.functions.Action1<Throwable> {
    private final SearchHabitFragment fragment;

    private SearchHabitErrorAction(SearchHabitFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1<Throwable> create(SearchHabitFragment fragment) {
        return new SearchHabitErrorAction(fragment);
    }

    @Override
    public void call(Throwable throwable) {
        // Error path for the search. Failures of the full list go to onLoadError through
        // SearchHabitPageErrorAction.
        fragment.onSearchError(throwable);
    }
}
