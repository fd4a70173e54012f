/*
 * Turns pull gestures on the points list into requestPoints calls and keeps PointsFragment's page
 * field in step; scroll events are ignored.
 */
package tv.qualatia.habit.fragments;

import android.view.View;

import tv.qualatia.habit.utils.refresh.ScrollRefreshListener;

class PointsRefreshListener implements ScrollRefreshListener {
    final PointsFragment fragment;

    PointsRefreshListener(PointsFragment fragment) {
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
        this.fragment.requestPoints(1);
    }

    @Override
    public void onTFPullUpToRefresh(View view) {
        // From page 2 the field becomes 3 before requestPoints(3) runs, so the stored page and the
        // requested page match.
        int i = this.fragment.page + 1;
        this.fragment.page = i;
        this.fragment.requestPoints(i);
    }
}
