/*
 * Scroll-refresh listener whose four callbacks all do nothing, so pulls and scrolls start no load
 * and leave the fragment's paging state unchanged.
 */
package tv.qualatia.habit.fragments;

import android.view.View;

import tv.qualatia.habit.utils.refresh.ScrollRefreshListener;

class HabitEmptyPullListener implements ScrollRefreshListener {

    final HabitFragment fragment;

    HabitEmptyPullListener(HabitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTFPullDownToRefresh(View direction) {

    }

    @Override
    public void onTFPullUpToRefresh(View direction) {

    }

    @Override
    public void onScrollUp(int scrolledY) {

    }

    @Override
    public void onScrollDown(int scrolledY) {

    }
}
