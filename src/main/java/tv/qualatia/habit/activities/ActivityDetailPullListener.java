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
        activity.page = 1;
        activity.loadPage(activity.page);
    }

    @Override
    public void onTFPullUpToRefresh(View view) {

        // Pull-up raises the page before the call, so loadPage gets the next page number.
        activity.page++;
        activity.loadPage(activity.page);
    }
}
