/*
 * Lists appointments for the user id from SessionUtils, page by page. onCreateView binds the
 * views, sets up pull-to-refresh, attaches an empty adapter and asks for the current page. The
 * reply comes back on the main thread, fills the rows and stops the indicator, and pull-up stays
 * on only while the server reports more pages. Whether rows are replaced or appended depends on
 * the page field when the reply arrives, and a failed request steps that field back.
 */
package tv.qualatia.habit.fragments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.adapters.column.AppointmentAdapter;
import tv.qualatia.habit.api.models.responses.AppointmentResponse;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.utils.SessionUtils;
import tv.qualatia.habit.utils.refresh.PullToRefreshHelper;
import tv.qualatia.habit.utils.refresh.ScrollRefreshListener;

public class MineAppointFragment extends BaseFragment {
    @Bind(R.id.content_recycler_view)
    RecyclerView contentRecyclerView;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private AppointmentAdapter adapter;
    /**
     * Page last asked for, 1 at start. It is package-private so code in this package can move it,
     * and showAppointments reads it to choose between replacing and appending.
     */
    int page = 1;
    private ScrollRefreshListener loadListener;
    private PullToRefreshHelper loadHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_recycler_view, container, false);
        ButterKnife.bind(this, view);

        initRecycler();
        adapter = new AppointmentAdapter(getActivity(), new ArrayList<>());
        contentRecyclerView.setAdapter(adapter);

        // Sends the page field's current value, which is 1 for a new fragment.
        requestAppointments(page);

        return view;
    }

    protected void initRecycler() {
        loadListener = new MineAppointRefreshListener(this);
        loadHelper = new PullToRefreshHelper(getActivity(), contentRecyclerView, swipeRefreshLayout)
                .setMode(PullToRefreshHelper.PullMode.PULL_FROM_END).setListener(loadListener);

        contentRecyclerView.addItemDecoration(
                new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity())
                        .color(0)
                        .sizeResId(R.dimen.view_space_normal)
                        .build()
        );
    }

    /**
     * The parameter hides the page field: only the parameter is sent, and the field is left as it
     * was.
     */
    void requestAppointments(int page) {
        addSubscription(apiService.getMemberAppointments(SessionUtils.getUserId(), page)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(this::onAppointmentsLoaded, this::onRequestError)
        );
    }

    /**
     * Once the last page is in, the mode becomes DISABLED, so no further pull asks for more.
     */
    void onAppointmentsLoaded(AppointmentResponse response) {
        showAppointments(response.getDataList());

        loadHelper.onRefreshComplete();
        loadHelper.setMode(response.more() ?
                PullToRefreshHelper.PullMode.PULL_FROM_END : PullToRefreshHelper.PullMode.DISABLED);
    }

    /**
     * Stops the loading indicator on failure as well, so it never stays on; a failed next page is
     * asked for again on the next pull-up.
     */
    void onRequestError(Throwable e) {
        if (page > 1) {
            page--;
        }
        loadHelper.onRefreshComplete();

        Log.e(TAG, "reqData: ", e);
    }

    /**
     * A null or empty result shows a short toast, but on page 1 the rows are still cleared, so an
     * empty first page leaves an empty list. A null result on a later page keeps the rows already
     * shown.
     */
    private void showAppointments(List<AppointmentResponse> appointmentItems) {
        if (appointmentItems == null || appointmentItems.size() == 0){
            Toast.makeText(getActivity(), "暂无预约", Toast.LENGTH_SHORT).show();
        }
        if (page == 1) {
            adapter.getList().clear();
        }
        if (appointmentItems != null) {
            adapter.getList().addAll(appointmentItems);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
