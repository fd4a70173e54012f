/*
 * Lists the user's activities of list type 1 one page at a time, through an adapter whose rows
 * report their clicks back here. The list loads when the view is created, reloads from page 1 on
 * pull-down and grows on pull-up, and each reply is applied on the main thread through
 * setListData. currentPage is shared by the request, list and pull handlers, and it moves only
 * when a page arrives. Row clicks open the activity's detail screen, or the sign-up screen from
 * the pay button.
 */
package tv.qualatia.habit.fragments.reflect;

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

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.ActivityDetailActivity;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.adapters.ActivityPayAdapter;
import tv.qualatia.habit.api.models.objs.ActivityObj;
import tv.qualatia.habit.api.models.responses.MyActivityListItemResponse;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.utils.SessionUtils;
import tv.qualatia.habit.utils.refresh.PullToRefreshHelper;
import tv.qualatia.habit.utils.refresh.ScrollRefreshListener;

public class PurchasedActivityFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.content_recycler_view)
    RecyclerView contentRecyclerView;



    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    protected ActivityPayAdapter adapter;

    protected PullToRefreshHelper tfptrListViewHelper;
    protected ScrollRefreshListener ptrListener;
    /**
     * The last page shown, set when its reply comes. Page 1 replaces the adapter's list; any higher
     * page is appended.
     */
    protected int currentPage=1;
    /**
     * Last activity opened from a row click; it is kept between clicks.
     */
    private ActivityObj activity;
    /**
     * List type sent with every request; the pending orders fragment sends 0 to the same call.
     */
    private int type =1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_recycler_view, container, false);
        // Binding must come first, because contentRecyclerView is null until then and the adapter
        // could not be set.
        ButterKnife.bind(this, view);
        adapter = new ActivityPayAdapter(getActivity(), new ArrayList<>());
        adapter.setClickListener(this);
        contentRecyclerView.setAdapter(adapter);
        // setupPTR creates tfptrListViewHelper, which both reply handlers of reqData call, so it
        // runs before the first request.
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
                // Raised when the next page has come, so setListData appends the returned rows.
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

    /**
     * Both handlers finish the refresh indicator; the success handler applies the rows and the mode
     * stays PULL_FROM_END. Errors are logged, and the list and the page stay as they were.
     */
    protected void reqData(int page) {
        // The call runs on an io thread and its handlers on the main thread, so the adapter is
        // changed only on the UI thread.
        addSubscription(apiService.getMyActivityList(SessionUtils.getUserId(), type, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        response -> {
                            // Set before setListData, which reads it. On page 2, a pull-up asks
                            // for page 3, and its reply sets 3 and appends; a pull-down reply sets
                            // 1 and clears. If page 3 fails, currentPage stays 2 and the next
                            // pull-up asks for 3 again.
                            currentPage = page;
                            setListData(response.getDataList());
                            tfptrListViewHelper.onRefreshComplete();
                        },
                        (e) -> {
                            Log.e(TAG, "onCreateView: ", e);
                            tfptrListViewHelper.onRefreshComplete();
                        })
        );
    }

    protected void setListData(List<MyActivityListItemResponse> dataList) {

        if (currentPage == 1) {
            adapter.getList().clear();
        }
        // An empty page 1 leaves the list cleared and shows nothing; an empty later page adds no
        // rows.
        adapter.getList().addAll(dataList);
        adapter.notifyDataSetChanged();
    }

    public static Fragment newInstance() {
        PurchasedActivityFragment fragment = new PurchasedActivityFragment();
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls both bound view fields through the generated binder.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.fl_item_activity:
                // The row's data sits under the tag_ex key, as either a list item or a bare
                // activity.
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
                MyActivityListItemResponse response = (MyActivityListItemResponse) view.getTag(R.string.tag_ex);
                if(response!=null) {
                    // Marks the item with pay 1 before handing it to the sign-up screen; the
                    // pending orders list marks it 0.
                    response.setPay(1);
                    FragmentBridgeActivity.startSinUpActivityFromListItem(getActivity(), response);
                }
                break;
        }
    }
}
