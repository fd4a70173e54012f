/*
 * Tracks a RecyclerView for PullToRefreshHelper. While scrolling, it writes the first and last
 * visible positions into the helper and reports the direction to the helper's scroll listener.
 * When scrolling stops on the last item, it asks the helper to load more. Lists without a
 * LinearLayoutManager are ignored.
 */
package tv.qualatia.habit.utils.refresh;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final PullToRefreshHelper pullLayout;

    LoadMoreScrollListener(PullToRefreshHelper pullLayout) {
        this.pullLayout = pullLayout;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Fires only when the final adapter item is visible, no load is running and there
                // are at least two items. With 10 items, lastVisiblePosition must be 9. This
                // relies on onScrolled having updated it.
                if (pullLayout.lastVisiblePosition + 1 == recyclerView.getAdapter().getItemCount() && !pullLayout.isLoading && recyclerView.getAdapter().getItemCount() > 1) {
                    pullLayout.loadMore();
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            pullLayout.lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            pullLayout.firstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();

            // Positive dy means the content moved toward its end. A zero dy, as in a layout pass,
            // goes to onScrollDown.
            if (dy > 0) {
                pullLayout.scrollListener.onScrollUp(pullLayout.firstVisiblePosition);
            } else {
                pullLayout.scrollListener.onScrollDown(pullLayout.firstVisiblePosition);
            }
        }
    }
}
