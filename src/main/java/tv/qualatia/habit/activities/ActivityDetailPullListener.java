package tv.qualatia.habit.activities;

import android.view.View;

import tv.qualatia.habit.utils.refresh.ScrollRefreshListener;

class ActivityDetailPullListener implements ScrollRefreshListener {

    final ActivityDetailActivity activity;

    ActivityDetailPullListener(ActivityDetailActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onScrollUp(int i) {

    }

    @Override
    public void onScrollDown(int i) {

    }

    @Override
    public void onTFPullDownToRefresh(View view) {

        // Pull-down goes back to page 1 so the list reloads from the top.
        activity.loadPage(1);
    }

    @Override
    public void onTFPullUpToRefresh(View view) {

        // Pull-up asks for the next page; the page moves on only when it has come.
        activity.loadPage(activity.page + 1);
    }
}
