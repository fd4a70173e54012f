/*
 * Paging listener for the rank list: pull down reloads page 1, and pull up loads the next page
 * only while the last response reports more pages.
 */
package tv.qualatia.habit.fragments;

import android.view.View;

import tv.qualatia.habit.utils.refresh.ScrollRefreshListener;

class HabitRankPullListener implements ScrollRefreshListener {

    final HabitRankFragment fragment;

    HabitRankPullListener(HabitRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTFPullDownToRefresh(View direction) {
        fragment.page = 1;
        fragment.loadRank(fragment.page);
    }

    @Override
    public void onTFPullUpToRefresh(View direction) {
        // fragment.response must be set before a pull-up; at current page 2 of 3, page becomes 3
        // and loads, while at 3 of 3 nothing is requested.
        if (fragment.response.getCurrentPage() < fragment.response.getTotalPage()) {
            fragment.loadRank(++fragment.page);
        }
    }

    @Override
    public void onScrollUp(int scrolledY) {

    }

    @Override
    public void onScrollDown(int scrolledY) {

    }
}
