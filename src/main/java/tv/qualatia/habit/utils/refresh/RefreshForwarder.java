/*
 * Passes SwipeRefreshLayout's pull-down gesture on to PullToRefreshHelper.refresh. Instances come
 * only from create, because the constructor is private.
 */
package tv.qualatia.habit.utils.refresh;

import android.support.v4.widget.SwipeRefreshLayout;

final class RefreshForwarder implements SwipeRefreshLayout.OnRefreshListener {

    private final PullToRefreshHelper pullLayout;

    private RefreshForwarder(PullToRefreshHelper pullLayout) {
        this.pullLayout = pullLayout;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(PullToRefreshHelper
                                                                      pullLayout) {
        return new RefreshForwarder(pullLayout);
    }

    @Override
    public void onRefresh() {
        pullLayout.refresh();
    }

}
