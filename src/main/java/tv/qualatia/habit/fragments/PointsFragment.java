/*
 * Lists the user's point records as a paged list. onCreateView binds the views, attaches an empty
 * adapter, sets up the refresh helper and asks for page 1. Each reply is added through
 * appendPoints and tells the helper whether more pages remain. The page field decides whether a
 * reply replaces the list or adds to it, and the error path lowers it again.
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

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.adapters.PointAdapter;
import tv.qualatia.habit.api.models.objs.PointObj;
import tv.qualatia.habit.api.models.responses.PointResponse;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.utils.refresh.PullToRefreshHelper;
import tv.qualatia.habit.utils.refresh.ScrollRefreshListener;

public class PointsFragment extends BaseFragment {

    /**
     * Starts at 1, so the first reply replaces the list; appendPoints and onRequestError read it,
     * while requestPoints takes its page as a parameter.
     */
    int page = 1;
    private PointAdapter adapter;
    private ScrollRefreshListener loadListener;
    private PullToRefreshHelper pager;
    private PointResponse response;

    @Bind(R.id.content_recycler_view)
    RecyclerView contentRecyclerView;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    public static Fragment newInstance() {
        return new PointsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_points, container, false);
        ButterKnife.bind(this, view);
        // The adapter starts with an empty list, which appendPoints then fills in place.
        adapter = new PointAdapter(getActivity(),new ArrayList<>());
        contentRecyclerView.setAdapter(adapter);
        setupRefresh();
        requestPoints(1);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void setupRefresh() {
        loadListener = new PointsRefreshListener(this);
        // The helper starts in PULL_FROM_END mode with loadListener as its callback;
        // onPointsResponse may change the mode after each reply.
        pager = new PullToRefreshHelper(getActivity(), contentRecyclerView, swipeRefreshLayout)
                .setMode(PullToRefreshHelper.PullMode.PULL_FROM_END)
                .setListener(loadListener);

        // Colour 0 is fully transparent, so the divider only adds a view_space_normal gap between
        // rows.
        contentRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity())
                .color(0)
                .sizeResId(R.dimen.view_space_normal)
                .build());
    }

    void requestPoints(int page) {
        // The request runs on the io scheduler and results arrive on the main thread.
        addSubscription(apiService.getPoints(page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onPointsResponse(response),
                        throwable -> onRequestError(throwable)));
    }

    void onPointsResponse(PointResponse response) {
        this.response = response;
        appendPoints(response.getDataList());
        pager.onRefreshComplete();
        // When more() is false the mode switches to PULL_FORM_START; otherwise it stays
        // PULL_FROM_END.
        pager.setMode(response.more() ? PullToRefreshHelper.PullMode.PULL_FROM_END : PullToRefreshHelper.PullMode.PULL_FORM_START);
    }

    /**
     * Stops the refresh, and a failed next page is asked for again on the next pull-up.
     */
    void onRequestError(Throwable e) {
        Log.e(TAG, "reqData: ", e);
        // The page never goes below 1; for example, a failure at page 3 sets it back to 2.
        if (page > 1) {
            page--;
        }
        pager.onRefreshComplete();
    }


    private void appendPoints(List<PointObj> dataList) {
        // the first page replaces the current list
        if (page == 1) {
            adapter.getList().clear();
        }
        adapter.getList().addAll(dataList);
        adapter.notifyDataSetChanged();
    }

}
