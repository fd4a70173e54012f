/*
 * Shows a list of habits with a search box placed in the action bar, and leads on to creating,
 * viewing or joining a habit. The list starts with a load of habits by type 0. A search from the
 * keyboard stores keyword, resets page to 1 and replaces that list with search results. Both paths
 * go through updateHabits, which clears the list only on page 1, and both turn pull-up loading off
 * when the reply reports no more. When a search finds no habit whose name equals the keyword, the
 * empty panel offers to create one under that name.
 */
package tv.qualatia.habit.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import tv.qualatia.habit.api.models.responses.HabitsResponse;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.utils.refresh.PullToRefreshHelper;
import tv.qualatia.habit.utils.refresh.ScrollRefreshListener;
import tv.qualatia.habit.views.ClearableEditText;

public class SearchHabitFragment extends BaseFragment implements View.OnClickListener, TextView.OnEditorActionListener {

    @Bind(R.id.ll_empty_content)
    LinearLayout llEmptyContent;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.tv_message)
    TextView tvMessage;

    private PullToRefreshHelper refresher;
    private ListHabitByTypeAdapter habitAdapter;
    private ScrollRefreshListener loadListener;
    /**
     * Built in setupSearchBar only when the host is an AppCompatActivity with an action bar, and
     * null otherwise.
     */
    ClearableEditText searchInput;
    /**
     * Null while the full list is shown: before the first search, and again once the box is emptied.
     */
    String keyword;
    /**
     * The page the list was last asked for. updateHabits reads it to choose between replacing and
     * appending, and both error handlers step it back.
     */
    int page = 1;
    /**
     * Set and reset within a single onSearchResponse call, so it is false between replies.
     */
    private boolean found = false;

    @Bind(R.id.content_recycler_view)
    RecyclerView contentRecyclerView;

    public static Fragment newInstance() {
        return new SearchHabitFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_create_habit, container, false);
        // Binding must come before showEmptyView and setupRecyclerView, which use the bound views.
        ButterKnife.bind(this, view);
        setupSearchBar();
        showEmptyView(false);
        setupRecyclerView();
        habitAdapter = new ListHabitByTypeAdapter(getActivity(), new ArrayList<HabitObj>());
        // Clicks are passed to onClick, which handles the item-row and join-button ids as well as
        // the empty panel.
        habitAdapter.setClickListener(this);
        contentRecyclerView.setAdapter(habitAdapter);
        llEmptyContent.setOnClickListener(this);
        // The first load uses requestHabits, not a search, so keyword is still null here.
        requestHabits(1);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_fragment_add_habit_cancle, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.cancle:
                // Cancel closes the whole hosting activity, not just this fragment.
                getActivity().finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupSearchBar() {
        if (getActivity() instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowCustomEnabled(true);
                // The box fills the bar's width and shows a search key on the soft keyboard. It
                // sends both that key and each text change back to this fragment.
                searchInput = new ClearableEditText(getContext());
                searchInput.setHint(R.string.please_input_you_interest_habit_name);
                searchInput.setBackgroundColor(getActivity().getResources().getColor(R.color.bg_color5));
                searchInput.setTextColor(Color.WHITE);
                searchInput.setHintTextColor(0x66000000);
                searchInput.setSingleLine();
                int padding = getActivity().getResources().getDimensionPixelSize(R.dimen.size_6);
                searchInput.setPadding(padding, padding, padding, padding);
                searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
                searchInput.setOnEditorActionListener(this);
                searchInput.addTextChangedListener(new SearchTextWatcher(this));
                ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
                actionBar.setCustomView(searchInput, params);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    void showEmptyView(boolean show) {
        llEmptyContent.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void setupRecyclerView() {
        // Pull-up from the end is the starting mode. Each reply sets it again, or disables it when
        // no more pages remain.
        loadListener = new SearchHabitRefreshListener(this);
        refresher = new PullToRefreshHelper(getActivity(), contentRecyclerView, swipeRefreshLayout)
                .setMode(PullToRefreshHelper.PullMode.PULL_FROM_END)
                .setListener(loadListener);

        contentRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity())
                .color(0)
                .sizeResId(R.dimen.view_space_small)
                .build());
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Either the keyboard's search action or an Enter key event starts a search. Returning
        // true marks the event as handled.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // do your search here
            Log.d(TAG, "onEditorAction: ok let's go search.");
            keyword = v.getText().toString();
            // A new search always starts from page 1, so updateHabits replaces the current list
            // rather than appending to it.
            page = 1;
            searchHabits(page);
            return true;
        }
        return false;
    }

    /**
     * The page argument goes only to the request. updateHabits later reads the page field, so
     * callers must keep that field in step.
     */
    void searchHabits(int page) {
        addSubscription(apiService.searchHabits(keyword, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        this::onSearchResponse,
                        this::onSearchError
                ));
    }

    void onSearchResponse(HabitsResponse response) {
        refresher.onRefreshComplete();
        // An exact, case-sensitive match between a returned name and the keyword counts as found.
        // An empty keyword counts as found as well. For example, with keyword "run", results
        // "running" and "run" are found, but "running" alone shows the panel.
        for (HabitObj habit : response.getHabitList()) {
            if (habit.getName().equals(keyword)) {
                found = true;
            }
        }
        if ("".equals(keyword)) {
            found = true;
        }
        // Results are listed whether or not an exact match was found.
        updateHabits(response.getHabitList());
        if (found) {
            llEmptyContent.setVisibility(View.GONE);
            found = false;
        } else {
            llEmptyContent.setVisibility(View.VISIBLE);
            showNotFound();
        }
        refresher.setMode(
                response.more() ? PullToRefreshHelper.PullMode.PULL_FROM_END : PullToRefreshHelper.PullMode.DISABLED
        );
    }

    void onSearchError(Throwable e) {
        Log.e(TAG, "search: ", e);
        // Ends a load-more too; a failed next page is asked for again by the next pull-up.
        refresher.onRefreshComplete();
        if (page > 1) {
            page--;
        }
    }

    private void showNotFound() {
        showEmptyView(true);
        tvMessage.setText(getString(R.string.habit_not_create_yet, keyword));
    }

    private void updateHabits(List<HabitObj> newHabits) {
        // Page 1 replaces the list and any later page appends. For example, after page 2 the list
        // holds pages 1 and 2 in order.
        if (page == 1) {
            habitAdapter.getList().clear();
        }
        habitAdapter.getList().addAll(newHabits);
        habitAdapter.notifyDataSetChanged();
    }

    void requestHabits(int page) {
        // Asks for habits with a fixed type of 0 and the given page, with no keyword.
        addSubscription(apiService.getHabitsByType(0, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        this::onLoadResponse,
                        this::onLoadError
                ));
    }

    /**
     * Unlike onSearchResponse, no match check is made here, so the empty panel keeps whatever
     * state it already has.
     */
    void onLoadResponse(HabitsResponse response) {
        refresher.onRefreshComplete();
        updateHabits(response.getHabitList());
        refresher.setMode(
                response.more() ? PullToRefreshHelper.PullMode.PULL_FROM_END : PullToRefreshHelper.PullMode.DISABLED
        );
    }

    void onLoadError(Throwable e) {
        refresher.onRefreshComplete();
        // A failed next page is asked for again by the next pull-up.
        if (page > 1) {
            page--;
        }
        Log.e(TAG, "reqData: ", e);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_empty_content:
                // Passes keyword on as the new habit's name, then closes this activity.
                FragmentBridgeActivity.startCreateHabit(getActivity(), keyword.toString());
                getActivity().finish();
                break;
            case R.id.rl_habit_item:
                // Item views carry their HabitObj under the tag_ex key, and a view without one is
                // ignored.
                HabitObj habit = (HabitObj) v.getTag(R.string.tag_ex);
                if (habit != null) {
                    FragmentBridgeActivity.startHabitDetail(getActivity(), habit);
                    getActivity().finish();
                }
                break;
            // The join button opens the habit's settings instead of its details. Both paths close
            // this activity afterwards.
            case R.id.btn_join:
                habit = (HabitObj) v.getTag(R.string.tag_ex);
                if (habit != null) {
                    FragmentBridgeActivity.startHabitSettings(
                            getActivity(),
                            habit
                    );
                    getActivity().finish();
                }
                break;
        }
    }
}
