/*
 * Turns pull gestures in MineAppointFragment into requestAppointments calls and keeps the
 * fragment's page field current; the scroll callbacks are left empty.
 */
package tv.qualatia.habit.fragments;

import android.view.View;

import tv.qualatia.habit.utils.refresh.ScrollRefreshListener;

class MineAppointRefreshListener implements ScrollRefreshListener {
    final MineAppointFragment fragment;

    MineAppointRefreshListener(MineAppointFragment fragment) {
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
        this.fragment.requestAppointments(this.fragment.page);
    }

    @Override
    public void onTFPullUpToRefresh(View view) {
        // The page is advanced and saved before the request; for example, page 4 becomes 5 and
        // page 5 is requested.
        int i = this.fragment.page + 1;
        this.fragment.page = i;
        this.fragment.requestAppointments(i);
    }
}
