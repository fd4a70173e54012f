package tv.qualatia.habit.fragments;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the search box: once it is emptied, the not-found row goes and the full list comes back
 * from its first page. Searching itself waits for the search action.
 */
class SearchTextWatcher implements TextWatcher {
    final SearchHabitFragment fragment;

    SearchTextWatcher(SearchHabitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 0) {
            fragment.showEmptyView(false);
            fragment.keyword = null;
            fragment.page = 1;
            fragment.requestHabits(1);
        }
    }
}
