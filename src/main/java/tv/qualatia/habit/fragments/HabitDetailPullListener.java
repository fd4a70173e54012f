/*
 * Paging listener for the detail record list: pull down reloads from page 1, and pull up requests
 * the next page.
 */
package tv.qualatia.habit.fragments;

import android.view.View;

import tv.qualatia.habit.utils.refresh.ScrollRefreshListener;

class HabitDetailPullListener implements ScrollRefreshListener {

    final HabitDetailFragment fragment;

    HabitDetailPullListener(HabitDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTFPullDownToRefresh(View direction) {
        fragment.page = 1;
        fragment.loadRecords(fragment.page);
    }

    @Override
    public void onTFPullUpToRefresh(View direction) {
        // The pre-increment stores the new page before the call, so from page 2 a pull-up loads
        // page 3 and leaves page at 3.
        fragment.loadRecords(++fragment.page);
    }

    @Override
    public void onScrollUp(int scrolledY) {

    }

    @Override
    public void onScrollDown(int scrolledY) {

    }
}
