/*
 * Shows a paged list of habits of one type, where the type comes from the fragment arguments and
 * its id goes into every request. onCreateView binds the views, gives the list an empty adapter
 * with this fragment as click handler, and sets up pull-to-refresh; onResume then asks for page 1.
 * Each reply comes back on the main thread with the page it answers, stops the indicator, fills
 * the rows and sets the pull mode from whether more pages exist. Clicks open screens for the habit
 * kept in the clicked view's tag.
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
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.adapters.ListHabitByTypeAdapter;
import tv.qualatia.habit.api.models.objs.HabitObj;
import tv.qualatia.habit.api.models.objs.HabitTypeObj;
import tv.qualatia.habit.api.models.responses.HabitsResponse;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.utils.refresh.PullToRefreshHelper;
import tv.qualatia.habit.utils.refresh.ScrollRefreshListener;

public class ListHabitByTypeFragment extends BaseFragment implements View.OnClickListener {
    private HabitTypeObj habitType;
    @Bind(R.id.content_recycler_view)
    RecyclerView contentRecyclerView;
    private ListHabitByTypeAdapter adapter;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Last page asked for. It is package-private, so code in this package can read and change it;
     * onResume sets it to 1 and onRequestError steps it back.
     */
    int page = 1;
    private ScrollRefreshListener loadListener;
    private PullToRefreshHelper loadHelper;

    /**
     * Stores the type under "type", the key onCreate reads, so the type comes back when the system
     * recreates the fragment from its arguments.
     */
    public static Fragment newInstance(HabitTypeObj arg) {
        Fragment fragment = new ListHabitByTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", arg);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.habitType = (HabitTypeObj)getArguments().getSerializable("type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_recycler_view, container, false);
        ButterKnife.bind(this, view);

        adapter = new ListHabitByTypeAdapter(getActivity(), new ArrayList<HabitObj>());
        adapter.setClickListener(this);
        contentRecyclerView.setAdapter(adapter);
        // Must follow ButterKnife.bind, since it hands the bound recycler view and swipe layout to
        // the helper.
        initRecycler();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void initRecycler() {
        loadListener = new ListHabitByTypeRefreshListener(this);
        // Starts in PULL_FROM_END, so only a pull-up is offered until the first reply sets the
        // mode.
        loadHelper = new PullToRefreshHelper(getActivity(), contentRecyclerView, swipeRefreshLayout)
                .setMode(PullToRefreshHelper.PullMode.PULL_FROM_END).setListener(loadListener);

        // Color 0 is fully transparent, so the divider only adds a gap of view_space_small between
        // rows.
        contentRecyclerView.addItemDecoration(
                new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity())
                        .color(0)
                        .sizeResId(R.dimen.view_space_small)
                        .build()
        );
    }

    private void showHabits(List<HabitObj> habits, int loadPage) {
        // Page 1 replaces the rows, and any later page appends to them. This goes by the page that
        // was asked for, since a pull-up may move page on before a page-1 reply comes in.
        if (loadPage == 1) {
            adapter.getList().clear();
        }
        adapter.getList().addAll(habits);
        adapter.notifyDataSetChanged();
    }

    /**
     * The call runs on the io scheduler and its result is delivered on the main thread. The lambda
     * keeps loadPage, so the reply is matched to the page it was asked for rather than to the
     * value page holds when it arrives.
     */
    void requestHabits(int loadPage) {
        addSubscription(
                apiService.getHabitsByType(habitType.getId(), loadPage)
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(response -> onHabitsLoaded(response, loadPage), this::onRequestError)
        );
    }

    /**
     * With more pages left the mode is BOTH, so a pull-down reloads and a pull-up asks for the
     * next page; after the last page only PULL_FORM_START remains.
     */
    void onHabitsLoaded(HabitsResponse response, int loadPage) {
        loadHelper.onRefreshComplete();

        showHabits(response.getHabitList(), loadPage);
        Log.e(TAG, "reqData: " + response.getHabitList().size());

        loadHelper.setMode(response.more() ?
                PullToRefreshHelper.PullMode.BOTH : PullToRefreshHelper.PullMode.PULL_FORM_START);
    }

    void onRequestError(Throwable e) {
        loadHelper.onRefreshComplete();
        // A failed next page is asked for again by the next pull-up.
        if (page > 1) {
            // For example, a failed page 3 leaves page at 2, and page 1 is never lowered to 0.
            page--;
        }

        Log.e(TAG, "reqData: ", e);
    }

    @Override
    public void onClick(View v) {
        // Both cases read the HabitObj stored under the R.string.tag_ex key. A view without that
        // tag, or with any other id, does nothing.
        switch (v.getId()) {
            case R.id.rl_habit_item:
                HabitObj h = (HabitObj)v.getTag(R.string.tag_ex);
                if (h != null) {
                    FragmentBridgeActivity.startTagDetailFromHabit(getActivity(), h);
                }
                break;
            case R.id.btn_join:
                HabitObj h0 = (HabitObj)v.getTag(R.string.tag_ex);
                if (h0 != null) {
                    FragmentBridgeActivity.startHabitSettings(getActivity(), h0);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads page 1 when the list opens and again on every resume, which replaces the list
        // instead of appending to it.
        if (habitType != null) {
            page = 1;
            requestHabits(page);
        }
    }
}
