package tv.qualatia.habit.fragments.reflect;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.ActivityDetailActivity;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.adapters.ActivityOrderAdapter;
import tv.qualatia.habit.api.models.objs.ActivityObj;
import tv.qualatia.habit.api.models.responses.MyActivityListItemResponse;
import tv.qualatia.habit.events.HabitEvent;
import tv.qualatia.habit.events.ShareEvent;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.managers.callbacks.EventCallback;
import tv.qualatia.habit.utils.SessionUtils;
import tv.qualatia.habit.utils.refresh.PullToRefreshHelper;
import tv.qualatia.habit.utils.refresh.ScrollRefreshListener;

/**
 * Shows the user's activity orders requested with type 0, one page at a time. Pull-down reloads
 * page 1, pull-up loads the next page, and a HabitEvent reloads page 1.
 */
public class PendingActivityOrdersFragment  extends BaseFragment implements  View.OnClickListener, EventCallback {

    @Bind(R.id.content_recycler_view)
    RecyclerView contentRecyclerView;



    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    protected ActivityOrderAdapter adapter;

    protected PullToRefreshHelper tfptrListViewHelper;
    protected ScrollRefreshListener ptrListener;
    /**
     * The last page shown, set when its reply comes. Page 1 replaces the adapter's list; any higher
     * page is appended to it.
     */
    protected int currentPage=1;
    private ActivityObj activity;
    /**
     * Sent as the list type in every request; PurchasedActivityFragment sends 1.
     */
    private int type = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_recycler_view, container, false);
        ButterKnife.bind(this, view);
        adapter = new ActivityOrderAdapter(getActivity(), new ArrayList<>());
        adapter.setClickListener(this);
        contentRecyclerView.setAdapter(adapter);
        // Must run before any response is handled, because the success handler calls
        // tfptrListViewHelper.
        setupPTR();
        reqData(currentPage);
        return view;
    }

    protected void setupPTR() {
        ptrListener = new ScrollRefreshListener() {
            @Override
            public void onScrollUp(int range) {

            }

            @Override
            public void onScrollDown(int range) {

            }

            @Override
            public void onTFPullDownToRefresh(View refreshView) {
                // Page 1 makes setListData clear the list before adding the fresh rows.
                reqData(1);
            }

            @Override
            public void onTFPullUpToRefresh(View refreshView) {
                // The page is raised when the next one has come, so setListData sees the new
                // number and appends.
                reqData(currentPage + 1);
            }
        };
        tfptrListViewHelper = new PullToRefreshHelper(getActivity(), contentRecyclerView, swipeRefreshLayout)
                .setMode(PullToRefreshHelper.PullMode.PULL_FROM_END)
                .setListener(ptrListener);
        contentRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getActivity())
                        .color(0)
                        .sizeResId(R.dimen.view_space_normal)
                        .build());
    }

    protected void reqData(int page) {
        // On error a log entry is written and the refresh indicator stops; the list, the page and
        // the pull mode stay as they were.
        addSubscription(apiService.getMyActivityList(SessionUtils.getUserId(), type, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        response -> {
                            // Rows are applied before the refresh indicator is finished and the
                            // mode is switched.
                            currentPage = page;
                            setListData(response.getDataList());
                            tfptrListViewHelper.onRefreshComplete();
                            // without further pages only pull-down refresh stays available
                            tfptrListViewHelper.setMode(response.more() ? PullToRefreshHelper.PullMode.PULL_FROM_END
                                    : PullToRefreshHelper.PullMode.PULL_FORM_START);
                        },
                        (e) -> {
                            Log.e(TAG, "onCreateView: ", e);
                            tfptrListViewHelper.onRefreshComplete();
                        })
        );
    }

    protected void setListData(List<MyActivityListItemResponse> dataList) {
        // A null or empty page 1 shows the notice and empties the whole list; an empty later page
        // adds nothing.
        if(dataList!=null && dataList.size()!=0) {
            // Example: on page 1 ten rows replace the list; on page 2 the next rows follow them.
            if (currentPage == 1) {
                adapter.getList().clear();
            }
            adapter.getList().addAll(dataList);
            adapter.notifyDataSetChanged();
        }else if (currentPage == 1) {
            Toast.makeText(getActivity(),"暂无报名活动",Toast.LENGTH_SHORT).show();
            adapter.getList().clear();
            adapter.notifyDataSetChanged();
        }
    }

    public static Fragment newInstance() {
        PendingActivityOrdersFragment fragment = new PendingActivityOrdersFragment();
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.fl_item_activity:
                // Rows tag either a list item or a bare ActivityObj. Any other tag leaves activity
                // at its previous value.
                Object tag = view.getTag(R.string.tag_ex);
                if(tag instanceof MyActivityListItemResponse){
                    activity = ((MyActivityListItemResponse) tag).getActivityInfo();
                }else if(tag instanceof  ActivityObj){
                    activity = (ActivityObj) tag;
                }
                if(activity!=null)
                ActivityDetailActivity.start(getActivity(),activity.getId());
                break;
            case R.id.tv_pay:
                // Assumes the pay button is tagged with a MyActivityListItemResponse; any other
                // tag type throws ClassCastException.
                MyActivityListItemResponse response = (MyActivityListItemResponse) view.getTag(R.string.tag_ex);
                if(response!=null) {
                    // Marks the shared list item with 0 before it is passed on;
                    // PurchasedActivityFragment uses 1.
                    response.setPay(0);
                    FragmentBridgeActivity.startSinUpActivityFromListItem(getActivity(), response);
                }
                break;
        }
    }

    @Override
    @Subscribe
    public void onEvent(Object event) {
        // Only HabitEvent is handled. It reloads page 1, then posts a ShareEvent; other events are
        // ignored.
        if(event instanceof HabitEvent){
            reqData(1);
            EventBus.getDefault().post(new ShareEvent());
        }
    }
}
