/*
 * Shows a paged list of micro videos that refreshes on pull-down and loads more on pull-up.
 * onCreateView binds the views, installs an empty adapter, wires a PullToRefreshHelper and
 * requests page 1. Each response replaces the list when page is 1 and is otherwise appended. Both
 * pull callbacks and appendVideos share the page field, and an error rolls it back. Pull-up stays
 * enabled only while the server reports more pages.
 */
package tv.qualatia.habit.fragments.column;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.adapters.column.VideoAdapter;
import tv.qualatia.habit.api.models.responses.MicroVideoResponse;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.utils.refresh.PullToRefreshHelper;
import tv.qualatia.habit.utils.refresh.ScrollRefreshListener;

public class VideoFragment extends BaseFragment {

    @Bind(R.id.content_recycler_view)
    RecyclerView contentRecyclerView;

    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private VideoAdapter adapter;
    private PullToRefreshHelper refreshHelper;
    private ScrollRefreshListener pullListener;

    /**
     * The page of the latest request; 1 means the next result replaces the list.
     */
    int page = 1;

    public static Fragment newInstance() {
        return new VideoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.content_recycler_view, container, false);
        ButterKnife.bind(this, rootView);

        // The adapter starts empty. appendVideos edits adapter.getList() in place, so that must be
        // the list the adapter shows.
        adapter = new VideoAdapter(getActivity(), new ArrayList<>());
        contentRecyclerView.setAdapter(adapter);
        setupRecycler();
        loadPage(page);

        return rootView;
    }

    protected void setupRecycler() {
        // Pull-down resets page to 1 so appendVideos clears the list; pull-up raises page before
        // loading, so from page 2 it loads page 3.
        pullListener = new ScrollRefreshListener() {
            @Override
            public void onTFPullDownToRefresh(View refreshView) {
                page = 1;
                loadPage(page);
            }

            @Override
            public void onTFPullUpToRefresh(View refreshView) {
                loadPage(++page);
            }

            @Override
            public void onScrollUp(int firstVisibleItem) {

            }

            @Override
            public void onScrollDown(int lastVisibleItem) {

            }
        };
        // Starts in PULL_FROM_END; onVideoLoaded switches to DISABLED once the server reports no
        // further pages.
        refreshHelper = new PullToRefreshHelper(getActivity(), contentRecyclerView, swipeRefreshLayout)
                .setMode(PullToRefreshHelper.PullMode.PULL_FROM_END)
                .setListener(pullListener);
        contentRecyclerView.addItemDecoration(
                new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity()).color(0)
                        .sizeResId(R.dimen.view_space_normal).build());
    }

    /**
     * The parameter shadows the field, and callers pass the field after updating it. subscribeOn
     * still puts the request on io despite its position.
     */
    private void loadPage(int page) {
        addSubscription(apiService.getMicroVideos(page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onVideoLoaded, this::onVideoError));
    }

    private void onVideoLoaded(MicroVideoResponse response) {
        appendVideos(response.getDataList());
        refreshHelper.onRefreshComplete();
        // When more() is false, pull-up is turned off, so no request beyond the last page is made.
        refreshHelper.setMode(response.more() ? PullToRefreshHelper.PullMode.PULL_FROM_END : PullToRefreshHelper.PullMode.DISABLED);
    }

    private void onVideoError(Throwable throwable) {
        // The spinner is stopped on failure too, so it never stays visible. A failed next page is
        // asked for again by the next pull-up.
        refreshHelper.onRefreshComplete();
        // For example, pull-up from page 2 set page to 3; if page 3 fails, page returns to 2. Page
        // 1 is never decremented.
        if (page > 1) {
            page--;
        }
        Log.e(TAG, "reqData: ", throwable);
    }

    private void appendVideos(List<MicroVideoResponse> data) {
        // On page 1 the old items are cleared first, so a pull-down refresh replaces the list
        // instead of duplicating it.
        if (page == 1)
            adapter.getList().clear();
        adapter.getList().addAll(data);
        // The whole list is redrawn because it may have been cleared as well as extended.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
