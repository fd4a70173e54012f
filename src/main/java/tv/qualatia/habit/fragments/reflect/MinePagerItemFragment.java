/*
 * Shows one tab of the user's own habits as a paged list. The tab index picks the request's sort
 * and subType in reqData and, for index 2, a family adapter in place of the plain one. Pull-up
 * loads the next page, pull-down reloads page 1, and setListData replaces or appends depending on
 * currentPage. Saved state lets onCreateView restore the list without a request.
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
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.adapters.HabitsAdapter;
import tv.qualatia.habit.adapters.HabitsFamilyAdapter;
import tv.qualatia.habit.api.models.objs.HabitObj;
import tv.qualatia.habit.api.models.responses.HabitsResponse;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.utils.SessionUtils;
import tv.qualatia.habit.utils.refresh.PullToRefreshHelper;
import tv.qualatia.habit.utils.refresh.ScrollRefreshListener;

public class MinePagerItemFragment extends BaseFragment implements View.OnClickListener {
    public static final String INDEX = "index";
    @Bind(R.id.content_recycler_view)
    RecyclerView contentRecyclerView;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private ScrollRefreshListener ptrListener;
    private PullToRefreshHelper tfptrListViewHelper;
    /**
     * Page most recently requested, starting at 1; setListData treats 1 as a fresh list.
     */
    int currentPage = 1;
    int index = 0;
    int sort = 0;
    int subType = 0;
    /**
     * Last successful response; while it is null, onSaveInstanceState writes nothing.
     */
    private HabitsResponse habitsResponse;
    private HabitsFamilyAdapter habitsFamilyAdapter;
    private HabitsAdapter adapter;

    public static Fragment newInstance() {
        Bundle args = new Bundle();

        Fragment fragment = new MinePagerItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        index = getArguments().getInt(INDEX, 0);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved until a response arrives, so recreating the fragment before that
        // requests page 1 again. The list built up by paging and its page are kept beside the
        // last response.
        if (habitsResponse != null) {
            outState.putSerializable("data", habitsResponse);
            // Copied into an ArrayList so it can go into the Bundle as Serializable; only index 2
            // reads the family adapter, which is created just for that index.
            outState.putSerializable("list", new ArrayList<>(index == 2 ? habitsFamilyAdapter.getList() : adapter.getList()));
            outState.putInt("page", currentPage);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_recycler_view, container, false);
        ButterKnife.bind(this, view);
        if (index == 2) {
            habitsFamilyAdapter = new HabitsFamilyAdapter(getActivity(), new ArrayList<>());
            habitsFamilyAdapter.setClickListener(this);
        }
        adapter = new HabitsAdapter(getActivity(), new ArrayList<>());
        contentRecyclerView.setAdapter(index == 2 ? habitsFamilyAdapter : adapter);
        adapter.setClickListener(this);
        setupPTR();
        // A saved list skips the network request.
        if (savedInstanceState != null && savedInstanceState.getSerializable("data") != null) {
            habitsResponse = (HabitsResponse) savedInstanceState.getSerializable("data");
            // currentPage is still 1 here, so the saved list replaces the empty one. The saved
            // page is set only afterwards, so with page 3 saved the next pull-up asks for page 4.
            setListData((List<HabitObj>) savedInstanceState.getSerializable("list"));
            currentPage = savedInstanceState.getInt("page", 1);
        } else {
            reqData(1);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void setupPTR() {
        ptrListener = new ScrollRefreshListener() {

            @Override
            public void onTFPullDownToRefresh(View refreshView) {
                currentPage = 1;
                reqData(currentPage);
            }

            @Override
            public void onTFPullUpToRefresh(View refreshView) {
                // Increments first, so by the time the response arrives currentPage already is the
                // page being loaded and setListData appends; the error handler steps it back.
                reqData(++currentPage);
            }

            @Override
            public void onScrollUp(int firstVisiblePosition) {

            }

            @Override
            public void onScrollDown(int lastVisiblePosition) {

            }
        };
        // Starts out allowing a pull from the end; each response switches this to DISABLED once
        // more() is false, so no page past the last is requested.
        tfptrListViewHelper = new PullToRefreshHelper(getActivity(), contentRecyclerView, swipeRefreshLayout)
                .setMode(PullToRefreshHelper.PullMode.PULL_FROM_END).setListener(ptrListener);
        // Colour 0 is fully transparent, so the divider only adds view_space_small of space
        // between items.
        contentRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).color(0).sizeResId(R.dimen.view_space_small).build());
    }

    /**
     * index 0 sends sort 1 and subType 4, index 1 sends sort 0 and subType 4, and index 2 sends
     * sort 0 and subType 5; any other index keeps the last values. A user of type 1 always gets
     * subType 0, so index 2 for such a user sends sort 0 and subType 0.
     */
    final void reqData(int page) {
        switch (index) {
            case 0:
                sort = 1;
                subType = 4;
                break;
            case 1:
                sort = 0;
                subType = 4;
                break;
            case 2:
                sort = 0;
                subType = 5;
                break;
        }
        if (SessionUtils.getUserType() == 1) {
            subType = 0;
        }
        // Requests run on the io scheduler and both callbacks run on the main thread, where the
        // adapters and the helper are touched.
        addSubscription(apiService.getHabits(SessionUtils.getUserId(),
                sort, subType, "", page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(habitsResponse -> {
                    // The lambda parameter shadows the field, so the outer reference is needed to
                    // keep the response for onSaveInstanceState.
                    MinePagerItemFragment.this.habitsResponse = habitsResponse;
                    setListData(habitsResponse.getHabitList());
                    tfptrListViewHelper.onRefreshComplete();
                    tfptrListViewHelper.setMode(habitsResponse.more() ? PullToRefreshHelper.PullMode.PULL_FROM_END : PullToRefreshHelper.PullMode.DISABLED);
                }, throwable -> {
                    Log.e(TAG, "reqData: ", throwable);
                    // a failed next page is asked for again on the next pull-up
                    if (currentPage > 1) {
                        currentPage--;
                    }
                    tfptrListViewHelper.onRefreshComplete();
                }));
    }

    /**
     * Page 1 clears the shown adapter's list before adding, any later page appends, and then the
     * whole list is redrawn; with 10 items shown and currentPage 2, ten more make 20.
     */
    private void setListData(List<HabitObj> list) {
        if (index == 2) {
            if (currentPage == 1) {
                habitsFamilyAdapter.getList().clear();
            }
            habitsFamilyAdapter.getList().addAll(list);
            habitsFamilyAdapter.notifyDataSetChanged();
        } else {
            if (currentPage == 1) {
                adapter.getList().clear();
            }
            adapter.getList().addAll(list);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onClick(View v) {
        HabitObj habitObj = (HabitObj) v.getTag(R.string.tag_ex);
        FragmentBridgeActivity.startMyHabitDetail(v.getContext(), habitObj);
    }
}
