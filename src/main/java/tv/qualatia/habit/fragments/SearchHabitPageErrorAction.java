/*
 * Built through create with one SearchHabitFragment, it serves as the error callback of an RxJava
 * subscription and passes each Throwable on unchanged. The fragment stays referenced while the
 * action is held.
 */
package tv.qualatia.habit.fragments;

final class SearchHabitPageErrorAction implements rx.functions.Action1<Throwable> {
    private final SearchHabitFragment fragment;

    private SearchHabitPageErrorAction(SearchHabitFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1<Throwable> create(SearchHabitFragment fragment) {
        return new SearchHabitPageErrorAction(fragment);
    }

    @Override
    public void call(Throwable throwable) {
        // Failures of the full list reach onLoadError, not the search's onSearchError.
        fragment.onLoadError(throwable);
    }
}
