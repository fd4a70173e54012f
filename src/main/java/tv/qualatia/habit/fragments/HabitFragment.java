/*
 * Shows the habits tab by requesting the user's habit list from apiService each time the view is
 * bound and each time the fragment resumes. A response of type 0 inflates the view stub as a
 * categorized list with a header and no paging. Any other type does so only for user type 1, as a
 * paged list whose load-more asks for further pages through loadHabitsPage and merges them in
 * updateList. emptyView records that the stub was inflated, so the first setup to run keeps its
 * list until onDestroyView resets emptyView and currentPage. Long-pressing a paged-list item
 * vibrates and opens a delete dialog.
 */
package tv.qualatia.habit.fragments;

import android.app.AlertDialog;
import android.app.Service;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.viewpagerindicator.UnderlinePageIndicator;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.adapters.HabitCategoryPagerAdapter;
import tv.qualatia.habit.adapters.HabitsAdapter;
import tv.qualatia.habit.adapters.ListHabitByTypeAdapter;
import tv.qualatia.habit.api.models.objs.HabitObj;
import tv.qualatia.habit.api.models.responses.HabitsResponse;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.fragments.base.BaseTabFragment;
import tv.qualatia.habit.utils.SessionUtils;
import tv.qualatia.habit.utils.refresh.PullToRefreshHelper;

/**
 * 任务tab fragment
 */
public class HabitFragment extends BaseTabFragment implements View.OnLongClickListener {
    /**
     * Bundle key under which newInstance stores its string and onCreate reads it back.
     */
    private final static String ARG_PARAM1 = "param1";

    /**
     * The string passed to newInstance, or null when the fragment has no arguments.
     */
    private String argument;

    /**
     * 空页面view
     */
    private View emptyView;
    /**
     * 习惯列表的adapter
     */
    private HabitsAdapter adapter;
    /**
     * 下拉刷新，加载更多的辅助类
     */
    private PullToRefreshHelper refreshHelper;
    /**
     * 习惯列表的分页int，默认第一页
     */
    int currentPage = 1;
    /**
     * 习惯列表的网络响应
     */
    HabitsResponse habitsResponse;
    /**
     * 长按删除任务的dialog
     */
    AlertDialog dialog;
    /**
     * 空页面
     */
    @Bind(R.id.vs_emptyView)
    ViewStub vsEmptyView;
    /**
     * 分类list的add按钮
     */
    @Bind(R.id.iv_add)
    ImageView ivAdd;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment HabitFragment.
     */
    public static HabitFragment newInstance(String param1) {
        // Passing the value through setArguments rather than a constructor lets it survive when
        // the system recreates the fragment through the empty constructor.
        HabitFragment fragment = new HabitFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    public HabitFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built with the empty constructor has no arguments, so this check leaves
        // argument null instead of failing.
        if (getArguments() != null) {
            argument = getArguments().getString(ARG_PARAM1);
        }
        // Without this flag, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    protected int getContentLayoutRes() {
        // Layout resource for the content view. It must contain every id this class binds or looks
        // up, or binding and the lookups below fail.
        return R.layout.fragment_habit;
    }

    @Override
    public void onResume() {
        // Reloads every time the fragment resumes. Once a list exists for the current view,
        // onHabitsLoaded only stores the new response, because both setup methods return early
        // when emptyView is set.
        loadHabits();
        super.onResume();
    }

    @Override
    protected LinearLayout getTitleView() {
        // These three lookups run findViewById on every call instead of caching, so each returns
        // the view from the current content view.
        return (LinearLayout) getContentView().findViewById(R.id.ll_view_pager_title);
    }

    @Override
    protected UnderlinePageIndicator getIndicator() {
        return (UnderlinePageIndicator) getContentView().findViewById(R.id.vp_underline_pager_indicator);
    }

    @Override
    protected ViewPager getViewPager() {
        return (ViewPager) getContentView().findViewById(R.id.vp_viewpager);
    }

    @Override
    protected String[] getTitles() {
        // The three tab titles: the child's, the mother's and the father's habits.
        return new String[]{"孩子的习惯", "妈妈的习惯", "爸爸的习惯"};
    }

    @Override
    protected Class<BaseFragment>[] getFragments() {
        // Supplies no fragment classes; the pager adapter for the tab is built in getAdapter
        // instead.
        return null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_fragment_habit, menu);

        super.onCreateOptionsMenu(menu, inflater);
        // Because the title is set here, it is applied again whenever the options menu is rebuilt.
        setActionBarTitle(getString(R.string.habit));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The add item opens the add-habit screen. The item is still passed to the superclass, and
        // the superclass's result is returned.
        if (item.getItemId() == R.id.fl_add) {
            FragmentBridgeActivity.startAddHabit(getActivity());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onBindOtherView(View contentView) {
        super.onBindOtherView(contentView);

        // Binding must come first: ivAdd and vsEmptyView stay null until it runs, and the click
        // listener below needs ivAdd.
        ButterKnife.bind(this, contentView);
        // For user type 1, the indicator and tab titles are hidden. INVISIBLE keeps the space they
        // take in the layout, unlike GONE.
        if (SessionUtils.getUserType() == 1) {
            // 隐藏viewpager的指示器和标题
            contentView.findViewById(R.id.vp_underline_pager_indicator).setVisibility(View.INVISIBLE);
            contentView.findViewById(R.id.ll_view_pager_title).setVisibility(View.INVISIBLE);
        }
        // Each newly bound view requests the list itself; onResume sends its own request as well.
        loadHabits();

        ivAdd.setOnClickListener(new HabitAddClickListener(this));
    }

    /**
     * 加载习惯列表
     */
    private void loadHabits() {
        // Always requests with the fixed arguments 0, 0, an empty string and page 1. The call runs
        // on the io scheduler, and results arrive on the main thread, where the handlers touch
        // views.
        Subscription s = apiService.getHabits(SessionUtils.getUserId(), 0, 0, "", 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HabitListResponseAction.create(this), HabitLoadErrorAction.create(this));
        // The subscription is handed to the base fragment through addSubscription rather than kept
        // here.
        addSubscription(s);
    }

    /**
     * 加载成功
     *
     * @param habitsResponse 习惯列表响应
     */
    void onHabitsLoaded(HabitsResponse habitsResponse) {
        this.habitsResponse = habitsResponse;
        // 根据返回的类型来显示习惯列表
        if (habitsResponse.getType() == 0) {
            // Type 0 shows the returned habits grouped by category. Any other type shows the paged
            // list only for user type 1. For example, a type 1 response for a user of type 0
            // leaves the stub uninflated and shows no list.
            setupTypeList(habitsResponse.getHabitList());
        } else if (SessionUtils.getUserType() == 1) {

            setupPagedList();
        }
    }

    /**
     * 加载出错
     *
     * @param throwable 错误信息
     */
    final void logHabitsError(Throwable throwable) {
        // Only logs. On a view with no list yet, the stub stays uninflated after a failed load.
        Log.e(TAG, "mockData: ", throwable);
    }

    /**
     * 分页加载习惯列表
     *
     * @param p 页码
     */
    void loadHabitsPage(int p) {
        // Same request as loadHabits but for page p. The page number p is also given to
        // HabitPageResponseAction, and errors go to HabitErrorAction instead of
        // HabitLoadErrorAction.
        Subscription s = apiService.getHabits(SessionUtils.getUserId(), 0, 0, "", p)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HabitPageResponseAction.create(this, p), HabitErrorAction.create(this));
        addSubscription(s);
    }

    /**
     * 加载成功
     *
     * @param page            页码
     * @param pageResponse 响应
     */
    void onPageLoaded(int page, HabitsResponse pageResponse) {
        // Page 1 replaces the list and later pages append to it, so page must be the page that
        // this response answers.
        updateList(pageResponse.getHabitList(), page);
        // Ends this load-more. Load-more stays on while the server reports more pages and is
        // switched off after the last one.
        refreshHelper.onRefreshComplete();
        refreshHelper.setMode(pageResponse.more() ? PullToRefreshHelper.PullMode.PULL_FROM_END : PullToRefreshHelper.PullMode.DISABLED);
    }

    /**
     * 加载失败
     *
     * @param throwable 错误信息
     */
    void logError(Throwable throwable) {
        Log.e(TAG, "mockData: ", throwable);
        // Ends the load-more; a failed next page is asked for again by the next pull-up.
        refreshHelper.onRefreshComplete();
        if (currentPage > 1) {
            // Example: a failure at currentPage 3 leaves 2. At 1 the counter stays at 1, its
            // lowest value.
            currentPage--;
        }
    }

    /**
     * 更新习惯列表，如果是第一页则清空列表数据
     *
     * @param habitObjs 习惯数据
     * @param page      页码
     */
    private void updateList(List<HabitObj> habitObjs, int page) {
        // Requires adapter, which only setupPagedList creates. Example: page 1 with 20 habits
        // leaves exactly those 20 items; page 2 with 20 more makes 40.
        if (page == 1) {
            adapter.getList().clear();
        }
        adapter.getList().addAll(habitObjs);
        // A full refresh is used because the cleared and appended items are not reported by
        // position.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected FragmentStatePagerAdapter getAdapter() {
        // Built on the child fragment manager, so the pages are nested in this fragment. Each call
        // returns a new adapter.
        return new HabitCategoryPagerAdapter(getChildFragmentManager(), getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // A new view brings a new stub to inflate, and its list starts from the first page.
        emptyView = null;
        currentPage = 1;
    }

    /**
     * 分页的习惯列表
     */
    private void setupPagedList() {
        // A ViewStub can be inflated only once, and emptyView doubles as the flag for that.
        // setupTypeList shares the same guard, so whichever runs first decides the list of this
        // view.
        if (emptyView == null) {
            // inflate replaces the stub in the hierarchy with its layout and returns that layout's
            // root, where the list and refresh views are then looked up.
            emptyView = vsEmptyView.inflate();
            RecyclerView contentRecyclerView = (RecyclerView) emptyView.findViewById(R.id.content_recycler_view);
            contentRecyclerView.setBackgroundResource(R.color.bg_color3);

            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) emptyView.findViewById(R.id.swipe_refresh_layout);
            refreshHelper = new PullToRefreshHelper(getActivity(), contentRecyclerView, swipeRefreshLayout);
            // Starts with load-more from the end enabled and pull-down refresh off. onPageLoaded
            // later switches load-more off after the last page.
            refreshHelper.setMode(PullToRefreshHelper.PullMode.PULL_FROM_END);
            refreshHelper.setRefreshEnabled(false);
            refreshHelper.setListener(new HabitPullListener(this));

            // Starts empty and is filled by updateList. Long clicks go to onLongClick and plain
            // clicks go to HabitViewClickListener.
            adapter = new HabitsAdapter(getActivity(), new ArrayList<HabitObj>());
            adapter.setLongClickListener(this);
            adapter.setClickListener(HabitViewClickListener.create(this));

            contentRecyclerView.setAdapter(adapter);

            // Fetches the page held in currentPage, which is 1 on a fresh fragment and again after
            // onDestroyView.
            loadHabitsPage(currentPage);
        }
    }

    void onItemClick(View view) {
        // The habit travels on the clicked view as a tag under the tag_ex key. A view without such
        // a tag opens nothing.
        HabitObj habitObj = (HabitObj) view.getTag(R.string.tag_ex);
        if (habitObj != null) {
            FragmentBridgeActivity.startHabitDetail(getActivity(), habitObj);
        }
    }

    /**
     * 按分类显示的习惯列表
     *
     * @param habitObjs 习惯列表
     */
    private void setupTypeList(List<HabitObj> habitObjs) {
        // Same one-time stub inflation as setupPagedList. This list has no paging, and pulls are
        // disabled.
        if (emptyView == null) {
            // The stub is shared with setupPagedList, so a view gets at most one of the two lists.
            emptyView = vsEmptyView.inflate();
            RecyclerView contentRecyclerView = (RecyclerView) emptyView.findViewById(R.id.content_recycler_view);
            contentRecyclerView.setBackgroundResource(R.color.bg_color3);

            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) emptyView.findViewById(R.id.swipe_refresh_layout);
            PullToRefreshHelper pullToRefreshHelper = new PullToRefreshHelper(getActivity(), contentRecyclerView, swipeRefreshLayout);
            // Mode DISABLED with refresh off turns both pulls off. The helper stays local, so the
            // refreshHelper field is not set by this list.
            pullToRefreshHelper.setMode(PullToRefreshHelper.PullMode.DISABLED);
            pullToRefreshHelper.setRefreshEnabled(false);
            pullToRefreshHelper.setListener(new HabitEmptyPullListener(this));

            // The adapter receives the response's own list rather than a new ArrayList, and no
            // long-click listener is registered here.
            ListHabitByTypeAdapter habitByTypeAdapter = new ListHabitByTypeAdapter(getActivity(), habitObjs);
            habitByTypeAdapter.setClickListener(new HabitItemClickListener(this));
            contentRecyclerView.setAdapter(habitByTypeAdapter);
            // Inflated against the RecyclerView to get its layout parameters but not attached to
            // it; the adapter places the view as a header.
            View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_habit_empty_case, contentRecyclerView, false);
            habitByTypeAdapter.addHeaderView(headerView);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        Vibrator vib = (Vibrator) getActivity().getSystemService(Service.VIBRATOR_SERVICE);
        // The pattern {0, 100} means no delay, then 100 ms of vibration. The -1 plays it once
        // without repeating.
        vib.vibrate(new long[]{0, 100}, -1);
        // Grows the pressed view to 110% around its center over 200 ms. Without setFillAfter, the
        // view returns to normal size when the animation ends.
        ScaleAnimation sa = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        sa.setDuration(200L);
        v.startAnimation(sa);
        HabitObj habitObj = (HabitObj) v.getTag(R.string.tag_ex);
        if (habitObj != null) {
            // Only a view carrying a habit under tag_ex opens the delete dialog, which is kept in
            // the dialog field.
            dialog = new AlertDialog.Builder(getActivity()).setView(createDeleteView(habitObj)).show();
        }
        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }

    private View createDeleteView(HabitObj habitObj) {
        // Inflated with no parent because AlertDialog.Builder.setView attaches it to the dialog.
        View deleteView = View.inflate(getActivity(), R.layout.menu_delete, null);
        TextView tvDelete = (TextView) deleteView.findViewById(R.id.tv_delete);
        // The confirm listener receives both this fragment and the habit to delete.
        tvDelete.setOnClickListener(new HabitDeleteConfirmListener(this, habitObj));
        return deleteView;
    }
}
