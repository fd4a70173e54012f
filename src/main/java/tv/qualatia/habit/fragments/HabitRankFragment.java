/*
 * Shows the ranking list for one habit, passed in the arguments under "habit". onCreateView binds
 * the views, sets up pull-to-refresh with dividers, attaches an empty HabitRankAdapter and
 * requests the page held in page. onRankLoaded replaces the rows when page is 1 and appends them
 * otherwise. It then offers pull-up only while the response reports more pages. The same page
 * field decides the first request and the clear-or-append choice, and logRankError steps it back
 * after a failure.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.adapters.HabitRankAdapter;
import tv.qualatia.habit.api.models.objs.HabitObj;
import tv.qualatia.habit.api.models.objs.RankItemObj;
import tv.qualatia.habit.api.models.responses.HabitRankListResponse;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.utils.refresh.PullToRefreshHelper;
import tv.qualatia.habit.utils.refresh.ScrollRefreshListener;
import tv.qualatia.habit.views.JoinButton;

/**
 * 任务排行榜
 */
public class HabitRankFragment extends BaseFragment {
    /**
     * 任务排行榜列表
     */
    @Bind(R.id.content_recycler_view)
    RecyclerView contentRecyclerView;
    /**
     * 下拉刷新
     */
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * 任务实体
     */
    private HabitObj habit;
    /**
     * 加载更多监听
     */
    private ScrollRefreshListener loadMoreListener;
    /**
     * 下拉刷新，加载更多的辅助类
     */
    private PullToRefreshHelper refreshHelper;
    /**
     * 排行榜adapter
     */
    private HabitRankAdapter rankAdapter;
    /**
     * 任务排行榜请求的页码，默认第一页
     */
    int page = 1;
    /**
     * 习惯排行榜的响应
     */
    HabitRankListResponse response;
    /**
     * Holds the views of one ranking row, which its own ButterKnife binder fills from a row
     * layout.
     */
    static class ViewHolder {
        @Bind(R.id.tv_rank)
        TextView tvRank;
        @Bind(R.id.iv_cover)
        CircleImageView ivCover;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_sort)
        TextView tvSort;
        @Bind(R.id.btn_join)
        JoinButton btnJoin;
        @Bind(R.id.rl_habit_item)
        LinearLayout rlHabitItem;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment HabitRankFragment.
     */
    public static Fragment newInstance() {

        // Returns an instance without arguments; see onCreate for the argument it needs.
        return new HabitRankFragment();
    }

    public HabitRankFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: the arguments must hold a Serializable HabitObj under "habit". With no
        // arguments, getArguments returns null and this line throws.
        habit = (HabitObj) getArguments().getSerializable("habit");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View contentView = inflater.inflate(R.layout.content_recycler_view, container, false);
        // Bound first because setupRefresh and the adapter setup below use the bound views.
        ButterKnife.bind(this, contentView);

        swipeRefreshLayout.setBackgroundColor(getResources().getColor(R.color.bg_color3));
        // 设置下拉刷新，加载更多
        setupRefresh();

        // Starts empty; addRankItems fills it from each response.
        rankAdapter = new HabitRankAdapter(getActivity(), new ArrayList<RankItemObj>());

        contentRecyclerView.setAdapter(rankAdapter);

        // 加载排行榜
        loadRank(page);

        return contentView;
    }

    /**
     * 设置下拉刷新，加载更多
     */
    private void setupRefresh() {
        loadMoreListener = new HabitRankPullListener(this);
        // Pull down reloads the first page; pulling from the end is added once a response reports
        // more pages.
        refreshHelper = new PullToRefreshHelper(getActivity(), contentRecyclerView, swipeRefreshLayout)
                .setMode(PullToRefreshHelper.PullMode.PULL_FORM_START)
                .setListener(loadMoreListener);
        // Draws dividers between rows in bg_color3, sized by the view_space_small dimension.
        contentRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getActivity())
                        .color(getResources().getColor(R.color.bg_color3))
                        .sizeResId(R.dimen.view_space_small)
                        .build()
        );
    }

    /**
     * 加载习惯排行榜
     *
     * @param page 页码
     */
    void loadRank(int page) {
        // subscribeOn puts the request on the io scheduler wherever it sits in the chain, so
        // placing observeOn first still delivers results on the main thread.
        Subscription s = apiService.getHabitRankList(habit.getId(), page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(HabitRankListAction.create(this), HabitRankErrorAction.create(this));
        addSubscription(s);
    }

    /**
     * 加载排行榜成功
     *
     * @param response 排行榜响应
     */
    void onRankLoaded(HabitRankListResponse response) {
        // Keeps the latest response, and ends the pull that asked for it.
        this.response = response;
        // Whether the rows are cleared depends on the page field, not on the response. Example:
        // with page 1, 20 rows replace the list; with page 2, they are appended.
        addRankItems(response.getData());
        refreshHelper.onRefreshComplete();
        // BOTH adds pull-up while more pages remain. Otherwise only the pull-down reload stays on.
        refreshHelper.setMode(response.more() ? PullToRefreshHelper.PullMode.BOTH : PullToRefreshHelper.PullMode.PULL_FORM_START);
    }

    /**
     * 加载排行榜失败
     *
     * @param t 错误信息
     */
    void logRankError(Throwable t) {
        Log.e(TAG, "reqData: ", t);
        // Ends the pull; a failed next page is asked for again by the next pull-up.
        refreshHelper.onRefreshComplete();
        if (page > 1) {
            // Example: a failure with page 3 leaves 2; page never goes below 1.
            page--;
        }
    }

    /**
     * @param rankItemObjs 排行项
     */
    private void addRankItems(List<RankItemObj> rankItemObjs) {
        // Page 1 clears the rows even when the data is null; null data adds nothing.
        if (page == 1) {
            rankAdapter.getList().clear();
        }
        if (rankItemObjs != null) {
            rankAdapter.getList().addAll(rankItemObjs);
            rankAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls contentRecyclerView and swipeRefreshLayout until the next onCreateView
        // binds them again.
        ButterKnife.unbind(this);
    }
}
