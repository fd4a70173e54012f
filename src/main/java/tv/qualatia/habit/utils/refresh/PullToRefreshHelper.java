package tv.qualatia.habit.utils.refresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import tv.qualatia.habit.adapters.base.BaseHeaderFooterAdapter;

/**
 * Pull to refresh (the SwipeRefreshLayout's gesture) and load more (scrolling to the end of the
 * RecyclerView) for a list, as its PullMode allows. Both are passed to the ScrollRefreshListener;
 * the screen calls onRefreshComplete() when its request has ended. Installs its own layout manager.
 */
public class PullToRefreshHelper {

    /**
     * PULL_FORM_START: pull down to refresh only. PULL_FROM_END: load more at the end only. BOTH:
     * both. DISABLED: neither.
     */
    public enum PullMode {
        DISABLED, PULL_FORM_START, PULL_FROM_END, BOTH
    }

    final RecyclerView recyclerView;
    final SwipeRefreshLayout swipeRefreshLayout;
    ScrollRefreshListener scrollListener;
    int firstVisiblePosition;
    int lastVisiblePosition;
    /**
     * True from a refresh or load-more until onRefreshComplete().
     */
    boolean isLoading;
    private PullMode mode = PullMode.PULL_FORM_START;
    private boolean refreshEnabled = true;

    public PullToRefreshHelper(Context context, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        recyclerView.setLayoutManager(new PreloadLayoutManager(this, context));
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
        swipeRefreshLayout.setOnRefreshListener(RefreshForwarder.create(this));
        setup();
    }

    /**
     * Applies the mode and the refresh switch to the pull gesture.
     */
    public void setup() {
        swipeRefreshLayout.setEnabled(refreshEnabled && (mode == PullMode.PULL_FORM_START || mode == PullMode.BOTH));
    }

    public PullToRefreshHelper setMode(PullMode mode) {
        this.mode = mode;
        setup();
        return this;
    }

    /**
     * false turns the pull gesture off whatever the mode.
     */
    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
        setup();
    }

    public PullToRefreshHelper setListener(ScrollRefreshListener listener) {
        scrollListener = listener;
        return this;
    }

    /**
     * From the pull gesture.
     */
    void refresh() {
        isLoading = true;
        if (scrollListener != null) {
            scrollListener.onTFPullDownToRefresh(swipeRefreshLayout);
        }
    }

    /**
     * From the scroll listener once the end of the list is shown; ignored while loading or when
     * the mode has no load-more. The adapter's load-more footer shows until onRefreshComplete().
     */
    void loadMore() {
        if (isLoading || !(mode == PullMode.PULL_FROM_END || mode == PullMode.BOTH)) {
            return;
        }
        isLoading = true;
        BaseHeaderFooterAdapter adapter = footerAdapter();
        if (adapter != null) {
            adapter.setLoadMoreVisible(true);
        }
        if (scrollListener != null) {
            scrollListener.onTFPullUpToRefresh(adapter != null ? adapter.loadMoreView : null);
        }
    }

    /**
     * Ends a refresh or load-more: stops the spinner and hides the footer.
     */
    public void onRefreshComplete() {
        isLoading = false;
        swipeRefreshLayout.setRefreshing(false);
        BaseHeaderFooterAdapter adapter = footerAdapter();
        if (adapter != null) {
            adapter.setLoadMoreVisible(false);
        }
    }

    private BaseHeaderFooterAdapter footerAdapter() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        return adapter instanceof BaseHeaderFooterAdapter ? (BaseHeaderFooterAdapter) adapter : null;
    }
}
