/*
 * Shows a paged list of PointObj items from the grow-list API in a RecyclerView with
 * pull-to-refresh. onCreateView binds the views, attaches an empty GrowAdapter, sets up the
 * PullToRefreshHelper and requests page 1. loadData's result goes through handleResponse into
 * showItems, which replaces the adapter's list when page is 1 and appends to it otherwise.
 * handleResponse and handleError both stop the refresh indicator, and after each response the
 * refresh mode follows whether the server reports more pages.
 */
package tv.qualatia.habit.fragments;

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

import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.adapters.GrowAdapter;
import tv.qualatia.habit.api.models.objs.PointObj;
import tv.qualatia.habit.api.models.responses.GrowResponse;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.utils.refresh.PullToRefreshHelper;
import tv.qualatia.habit.utils.refresh.ScrollRefreshListener;

/**
 * A simple {@link Fragment} subclass.
 */
public class GrowFragment extends BaseFragment {


    @Bind(R.id.content_recycler_view)
    RecyclerView contentRecyclerView;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private GrowResponse response;

    /**
     * A value of 1 makes showItems replace the list. handleError steps a larger value back by one
     * but never below 1.
     */
    int page = 1;

    private GrowAdapter adapter;
    private ScrollRefreshListener refreshListener;
    private PullToRefreshHelper refreshHelper;

    public static Fragment newInstance() {
        GrowFragment fragment = new GrowFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_grow, container, false);
        ButterKnife.bind(this, view);
        // The adapter starts with an empty list, and showItems fills that same list in place.
        adapter = new GrowAdapter(getActivity(), new ArrayList<PointObj>());
        contentRecyclerView.setAdapter(adapter);
        initRefresh();
        // The first page is requested as soon as the view exists.
        loadData(1);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void initRefresh() {
        refreshListener = new GrowPullListener(this);
        // Starts in pull-from-end mode, and the listener holds this fragment.
        refreshHelper = new PullToRefreshHelper(getActivity(), contentRecyclerView, swipeRefreshLayout)
                .setMode(PullToRefreshHelper.PullMode.PULL_FROM_END)
                .setListener(refreshListener);
        // Color 0 is fully transparent, so the divider only adds view_space_normal of space
        // between rows.
        contentRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity())
                .color(0).sizeResId(R.dimen.view_space_normal).build());
    }


    /**
     * Requests one page of the grow list. The result arrives through handleResponse, and errors
     * through handleError. The subscription is registered with addSubscription.
     */
    void loadData(int page) {
        // Results are delivered on the main thread because handleResponse touches views, while the
        // request itself runs on the io scheduler.
        addSubscription(apiService.getGrowList(page)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::handleResponse, this::handleError));
    }

    void handleResponse(final GrowResponse res) {
        this.response = res;
        showItems(res.getDataList());
        refreshHelper.onRefreshComplete();
        // If the server reports more pages, pull-from-end stays on for the next page; otherwise
        // the mode switches to PULL_FORM_START.
        refreshHelper.setMode(res.more() ? PullToRefreshHelper.PullMode.PULL_FROM_END : PullToRefreshHelper.PullMode.PULL_FORM_START);
    }

    /**
     * Stops the refresh indicator, and a failed next page is asked for again on the next pull-up.
     */
    void handleError(Throwable error) {
        if (page > 1) {
            page--;
        }
        refreshHelper.onRefreshComplete();
        Log.e(TAG, "reqData: ", error);
    }

    private void showItems(List<PointObj> list) {
        // Example: with page 1, a response of 10 items replaces whatever was shown; with page 2,
        // the same 10 items are appended after the existing ones.
        if(page == 1) {
            adapter.getList().clear();
        }
        adapter.getList().addAll(list);
        adapter.notifyDataSetChanged();
    }
}
