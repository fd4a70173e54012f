/*
 * Paging listener for the habit list: pull down resets currentPage to 1 and loads it, and pull up
 * advances currentPage and loads that page.
 */
package tv.qualatia.habit.fragments;

import android.view.View;

import tv.qualatia.habit.utils.refresh.ScrollRefreshListener;

class HabitPullListener implements ScrollRefreshListener {

    final HabitFragment fragment;

    HabitPullListener(HabitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTFPullDownToRefresh(View direction) {
        fragment.currentPage = 1;
        fragment.loadHabitsPage(fragment.currentPage);
    }

    @Override
    public void onTFPullUpToRefresh(View direction) {
        // currentPage is raised before the load on every pull-up, so from page 4 the request is
        // for page 5.
        fragment.loadHabitsPage(++fragment.currentPage);
    }

    @Override
    public void onScrollUp(int scrolledY) {

    }

    @Override
    public void onScrollDown(int scrolledY) {

    }
}
