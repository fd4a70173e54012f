package tv.qualatia.habit.fragments;

import android.view.View;

import tv.qualatia.habit.utils.refresh.ScrollRefreshListener;

class SearchHabitRefreshListener implements ScrollRefreshListener {

  final SearchHabitFragment fragment;

  SearchHabitRefreshListener(SearchHabitFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onTFPullDownToRefresh(View view) {
    // Pull down always restarts from page 1 before loading.
    fragment.page  = 1;
    fragment.requestHabits(fragment.page);
  }

  @Override
  public void onTFPullUpToRefresh(View view) {
    // Pull up increments the page before loading, so page 3 requests 4. The fragment rolls the
    // counter back if that load fails.
    fragment.page ++;
    // The next page of what is shown: the search's results, or the full list.
    if (fragment.keyword != null) {
      fragment.searchHabits(fragment.page);
    } else {
      fragment.requestHabits(fragment.page);
    }
  }

  @Override
  public void onScrollUp(int distance) {
  }

  @Override
  public void onScrollDown(int distance) {
  }
}
