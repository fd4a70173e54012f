/*
 * Maps pull gestures on the habit list to page loads in HabitsPagerItemFragment and keeps the
 * fragment's page counter in step; the scroll callbacks do nothing.
 */
package tv.qualatia.habit.fragments;

import android.view.View;

import tv.qualatia.habit.utils.refresh.ScrollRefreshListener;

class HabitsPagerRefreshListener implements ScrollRefreshListener {
    final HabitsPagerItemFragment fragment;

    HabitsPagerRefreshListener(HabitsPagerItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollUp(int dy) {
    }

    @Override
    public void onScrollDown(int dy) {
    }

    @Override
    public void onTFPullDownToRefresh(View view) {
        this.fragment.page = 1;
        this.fragment.loadHabits(1);
    }

    @Override
    public void onTFPullUpToRefresh(View view) {
        // The pre-increment stores the next page before loading it; for example, page 2 becomes 3
        // and loadHabits(3) runs.
        this.fragment.loadHabits(++this.fragment.page);
    }
}
