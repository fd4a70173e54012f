/*
 * A paged list. onCreateView binds the views, wires a PullToRefreshHelper that pulls from the end
 * and an AppointmentPullListener, sets an adapter over an empty list, and loads the current page.
 * Each page is requested through getMemberAppointments and comes back on the main thread to
 * onAppointmentLoaded or onAppointmentError. These handlers and the pull listener share the page
 * field, which decides whether a result replaces the list or is appended.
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

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.adapters.column.AppointmentAdapter;
import tv.qualatia.habit.api.models.responses.AppointmentResponse;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.utils.refresh.PullToRefreshHelper;

/**
 * 约专家: paged list of the experts; a row opens the expert's page.
 */
public class AppointmentFragment extends BaseFragment {
    @Bind(R.id.content_recycler_view)
    RecyclerView contentRecyclerView;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Owns the list shown on screen; results are written into adapter.getList() directly and then
     * announced with notifyDataSetChanged.
     */
    private AppointmentAdapter adapter;
    /**
     * Its mode decides whether a pull-up can ask for more; onAppointmentLoaded switches it off
     * when the server reports no further pages.
     */
    private PullToRefreshHelper refreshHelper;

    /**
     * Page 1 replaces the list, later pages are appended.
     */
    int page = 1;

    public static Fragment newInstance() {
        return new AppointmentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_recycler_view, container, false);
        ButterKnife.bind(this, view);
        refreshHelper = new PullToRefreshHelper(getActivity(), contentRecyclerView, swipeRefreshLayout)
                .setMode(PullToRefreshHelper.PullMode.PULL_FROM_END)
                .setListener(new AppointmentPullListener(this));
        contentRecyclerView.addItemDecoration(
                new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity())
                        .color(0)
                        .sizeResId(R.dimen.view_space_small)
                        .build());
        adapter = new AppointmentAdapter(getActivity(), new ArrayList<AppointmentResponse>());
        contentRecyclerView.setAdapter(adapter);
        // Uses the page field, which is 1 when the fragment is first created.
        loadPage(page);
        return view;
    }

    void loadPage(int page) {
        // The subscription is added to BaseFragment's set, so a request still running when the
        // view is destroyed is unsubscribed.
        addSubscription(apiService.getMemberAppointments(0, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(AppointmentSuccessAction.of(this), AppointmentErrorAction.of(this)));
    }

    void onAppointmentLoaded(AppointmentResponse response) {
        // Checks the page field, not the number that was requested. For example, with page 1 the
        // old rows are cleared before the new ones are added, and with page 3 they are appended.
        if (page == 1) {
            adapter.getList().clear();
        }
        adapter.getList().addAll(response.getDataList());
        adapter.notifyDataSetChanged();
        // The spinner is stopped before the mode changes, so a finished pull is not left showing
        // as refreshing.
        refreshHelper.onRefreshComplete();
        // When more() is false, pulling is disabled and no further page is requested until the
        // view is rebuilt.
        refreshHelper.setMode(response.more()
                ? PullToRefreshHelper.PullMode.PULL_FROM_END
                : PullToRefreshHelper.PullMode.DISABLED);
    }

    void onAppointmentError(Throwable e) {
        // The spinner is stopped on failure as well, so the list does not stay in the refreshing
        // state.
        refreshHelper.onRefreshComplete();
        // A failed next page is asked for again by the next pull-up.
        if (page > 1) {
            page--;
        }
        Log.e(TAG, "reqData: ", e);
    }

    @Override
    public void onDestroyView() {
        // super runs first, so pending requests are unsubscribed before ButterKnife nulls the
        // bound views.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
