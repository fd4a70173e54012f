/*
 * Shows one tab of a user's habits in a pull-to-refresh list and loads the habits page by page
 * from the API. The INDEX argument picks both the adapter (2 selects the family adapter) and the
 * sort and subType that reqData sends. A pull-down resets currentPage to 1 and a pull-up raises
 * it. setListData replaces the list only when currentPage is 1 and appends otherwise, so the page
 * counter must be set before a response arrives. The last response, the accumulated list and the
 * page are saved and then restored in onCreateView without a new request.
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

import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.adapters.HabitsAdapter;
import tv.qualatia.habit.adapters.HabitsFamilyAdapter;
import tv.qualatia.habit.api.models.objs.HabitObj;
import tv.qualatia.habit.api.models.objs.UserObj;
import tv.qualatia.habit.api.models.responses.HabitsResponse;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.utils.refresh.PullToRefreshHelper;
import tv.qualatia.habit.utils.refresh.ScrollRefreshListener;

public class UserPagerItemFragment extends BaseFragment implements View.OnClickListener {

    public static final String INDEX = "index";

    /**
     * Tab position, read from the arguments. 2 uses HabitsFamilyAdapter and subType 5, while 0 and
     * 1 use HabitsAdapter with subType 4.
     */
    int index = 0;

    /**
     * sort and subType are overwritten by reqData on every request, so these initial values apply
     * only to an index outside 0 to 2.
     */
    int sort = 0;

    int subType = 0;

    @Bind(R.id.content_recycler_view)
    RecyclerView contentRecyclerView;

    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private PullToRefreshHelper tfptrListViewHelper;

    /**
     * One-based number of the page last requested, and also the replace-or-append switch used by
     * setListData.
     */
    int currentPage = 1;

    /**
     * Non-null only after a response or a restore, and onSaveInstanceState writes nothing until
     * then.
     */
    private HabitsResponse habitsResponse;

    private HabitsAdapter adapter;

    private HabitsFamilyAdapter habitsFamilyAdapter;

    private UserObj user;

    /**
     * Returns a fragment whose argument bundle is empty. onCreate reads INDEX from it, defaulting
     * to 0, along with the "user" entry that reqData relies on.
     */
    public static Fragment newInstance() {
        Bundle args = new Bundle();
        Fragment fragment = new UserPagerItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        index = getArguments().getInt(INDEX, 0);
        user = (UserObj) getArguments().getSerializable("user");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // habitsResponse holds the most recently loaded page, so the whole list built up by paging
        // and the page it has reached are kept beside it.
        if (habitsResponse != null) {
            outState.putSerializable("data", habitsResponse);
            // The list is copied into an ArrayList so the bundle gets a Serializable value taken
            // from whichever adapter onCreateView attached for this index.
            outState.putSerializable("list", new ArrayList<>(index == 2 ? habitsFamilyAdapter.getList() : adapter.getList()));
            outState.putInt("page", currentPage);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.content_recycler_view, container, false);
        ButterKnife.bind(this, view);
        if (index == 2) {
            habitsFamilyAdapter = new HabitsFamilyAdapter(getActivity(), new ArrayList<HabitObj>());
            habitsFamilyAdapter.setClickListener(this);
        }
        // HabitsAdapter is created for every index, including 2, so onSaveInstanceState and
        // setListData can reach it whichever list is shown.
        adapter = new HabitsAdapter(getActivity(), new ArrayList<HabitObj>());
        contentRecyclerView.setAdapter(index == 2 ? habitsFamilyAdapter : adapter);
        adapter.setClickListener(this);
        // Must run before restore or reqData because the response handler calls
        // tfptrListViewHelper.
        setupPTR();
        // A restored list is shown without a request; otherwise page 1 is fetched.
        if (savedInstanceState != null && savedInstanceState.getSerializable("data") != null) {
            habitsResponse = (HabitsResponse) savedInstanceState.getSerializable("data");
            setListData((List<HabitObj>) savedInstanceState.getSerializable("list"));
            // On a fresh instance currentPage is still 1 when setListData runs, so the saved list
            // replaces the empty one. Setting the page afterwards means a restored page 3 makes
            // the next pull-up ask for page 4.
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

    private ScrollRefreshListener ptrListener;

    /**
     * Attaches the refresh helper in PULL_FROM_END mode and adds a divider of color 0, which is
     * fully transparent, so items are only spaced apart by view_space_small.
     */
    private void setupPTR() {
        ptrListener = new ScrollRefreshListener() {
            @Override
            public void onScrollUp(int dy) {

            }

            @Override
            public void onScrollDown(int dy) {

            }

            @Override
            public void onTFPullDownToRefresh(View refreshView) {
                // Resetting to 1 makes setListData clear the old items instead of appending to
                // them.
                currentPage = 1;
                reqData(currentPage);
            }

            @Override
            public void onTFPullUpToRefresh(View refreshView) {
                // The page is raised before the request, and the error handler lowers it again.
                currentPage++;
                reqData(currentPage);
            }
        };
        tfptrListViewHelper = new PullToRefreshHelper(getActivity(), contentRecyclerView,
                swipeRefreshLayout)
                .setMode(PullToRefreshHelper.PullMode.PULL_FROM_END)
                .setListener(ptrListener);

        final HorizontalDividerItemDecoration divider
                = new HorizontalDividerItemDecoration
                .Builder(getActivity())
                .color(0)
                .sizeResId(R.dimen.view_space_small)
                .build();
        contentRecyclerView.addItemDecoration(divider);
    }

    /**
     * Example: index 1 for a user whose type is not 1 sends sort 0 and subType 4. Any user of type
     * 1 gets subType 0 whatever the tab.
     */
    final void reqData(int page) {

        // Each tab has its own sort order and habit sub-type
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
            default:
                break;
        }
        if (user.getUserType() == 1) {
            subType = 0;
        }

        // The request runs on the io scheduler. On error, the refresh ends and a failed next page
        // is asked for again on the next pull-up.
        addSubscription(apiService
                .getHabits(user.getUserId(), sort, subType, "", page)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    habitsResponse = response;
                    setListData(response.getHabitList());
                    tfptrListViewHelper.onRefreshComplete();
                    // When more() is false pull-up is disabled, so no page past the last one is
                    // requested until the next successful pull-down.
                    tfptrListViewHelper.setMode(response.more() ? PullToRefreshHelper.PullMode.PULL_FROM_END : PullToRefreshHelper.PullMode.DISABLED);
                }, throwable -> {
                    Log.e(TAG, "reqData: ", throwable);
                    // The guard keeps the page at 1 or above. A failed pull-down also leaves the
                    // shown list as it was, because setListData is not reached.
                    if (currentPage > 1) {
                        currentPage--;
                    }
                    tfptrListViewHelper.onRefreshComplete();
                }));
    }

    /**
     * Clears on page 1 and appends otherwise. An empty page-1 response therefore empties the list,
     * and notifyDataSetChanged redraws every row.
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
        // The clicked view must carry a HabitObj under R.string.tag_ex, because any other type
        // fails the cast.
        final HabitObj habitObj = (HabitObj) v.getTag(R.string.tag_ex);
        FragmentBridgeActivity.startMyHabitDetail(v.getContext(), habitObj);
    }
}
