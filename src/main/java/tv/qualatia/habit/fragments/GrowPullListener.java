/*
 * Paging listener for the grow list: pull down resets page to 1 and loads it, and pull up advances
 * page and loads the next one.
 */
package tv.qualatia.habit.fragments;

import android.view.View;

import tv.qualatia.habit.utils.refresh.ScrollRefreshListener;

class GrowPullListener implements ScrollRefreshListener {

    final GrowFragment fragment;

    GrowPullListener(GrowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTFPullDownToRefresh(View direction) {
        fragment.page = 1;
        fragment.loadData(fragment.page);
    }

    @Override
    public void onTFPullUpToRefresh(View direction) {
        // page is raised before the call, so from page 2 a pull-up requests page 3 and leaves page
        // at 3.
        fragment.loadData(++fragment.page);
    }

    @Override
    public void onScrollUp(int scrolledY) {

    }

    @Override
    public void onScrollDown(int scrolledY) {

    }
}
