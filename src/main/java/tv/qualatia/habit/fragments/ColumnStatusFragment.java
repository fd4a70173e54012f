/*
 * Paged list of records of one type, taken from the fragment's arguments. Page 1 is loaded when
 * the view is created, and later pages are fetched when the user pulls at the end of the list. The
 * page field is shared by the loading, appending and error paths: page 1 replaces the adapter's
 * list, any other page appends to it, and a failed later page is stepped back. An empty-state view
 * sits as a list header until records arrive. Taps on a record's avatar, cover or body open other
 * screens, and an IdHolder event deletes a record on the server and reloads the current page.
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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.adapters.RecordAdapter;
import tv.qualatia.habit.api.models.base.BaseResponse;
import tv.qualatia.habit.api.models.objs.Record;
import tv.qualatia.habit.api.models.objs.RecordObj;
import tv.qualatia.habit.api.models.responses.RecordResponse;
import tv.qualatia.habit.events.IdHolder;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.managers.callbacks.EventCallback;
import tv.qualatia.habit.utils.refresh.PullToRefreshHelper;
import tv.qualatia.habit.utils.refresh.ScrollRefreshListener;

public class ColumnStatusFragment extends BaseFragment implements View.OnClickListener, EventCallback {

    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.content_recycler_view)
    RecyclerView contentRecyclerView;

    private ScrollRefreshListener loadListener;
    private PullToRefreshHelper loadMoreHelper;
    private RecordAdapter recordAdapter;
    private View emptyView;
    /**
     * Most recent page asked for, starting at 1; appendRecords clears the list only when this is
     * 1.
     */
    int page = 1;

    /**
     * Sent with every records request; 0 when the arguments carry no type.
     */
    private int type = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt("type", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.content_recycler_view, container, false);
        ButterKnife.bind(this, root);
        setupLoadMore();
        recordAdapter = new RecordAdapter(getActivity(), new ArrayList<>());
        recordAdapter.setClickListener(this);
        emptyView = createEmptyView();
        // The empty view is a header, so it shows while the list has no records and is removed
        // once one arrives.
        recordAdapter.addHeaderView(emptyView);
        contentRecyclerView.setAdapter(recordAdapter);
        loadRecords(page);
        return root;
    }

    protected void setupLoadMore() {
        loadListener = new ColumnStatusRefreshListener(this);
        // Starts in pull-from-end mode with ColumnStatusRefreshListener, which is given this
        // fragment. Divider color 0 is fully transparent, so the decoration only adds a
        // view_space_small gap between rows.
        loadMoreHelper = new PullToRefreshHelper(getActivity(), contentRecyclerView, swipeRefreshLayout).setMode(PullToRefreshHelper.PullMode.PULL_FROM_END).setListener(loadListener);
        contentRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity()).color(0).sizeResId(R.dimen.view_space_small).build());
    }

    void loadRecords(int page) {
        addSubscription(apiService.getRecords(type, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onRecordsLoaded,
                        this::showRecordsError)
        );
    }

    void onRecordsLoaded(RecordResponse response) {
        appendRecords(response.getDataList());
        loadMoreHelper.onRefreshComplete();
        // This runs after appendRecords, so response.more() has the last word on the mode, even
        // over the DISABLED mode set there for an empty list.
        loadMoreHelper.setMode(response.more() ? PullToRefreshHelper.PullMode.PULL_FROM_END : PullToRefreshHelper.PullMode.DISABLED);
    }

    final void showRecordsError(Throwable e) {
        // Stops the spinner on failure too, otherwise it would keep spinning; a failed next page
        // is asked for again on the next pull-up.
        if (page > 1) {
            page--;
        }
        loadMoreHelper.onRefreshComplete();
        Log.e(TAG, "reqData: ", e);
    }

    private void appendRecords(List<Record> records) {
        if (this.page == 1) {
            // Page 1 starts over, as when a removal reloads page 1; page 2 adds its records after
            // those of page 1.
            recordAdapter.getList().clear();
        }
        recordAdapter.getList().addAll(records);
        recordAdapter.notifyDataSetChanged();
        // An empty list after this page turns loading off and leaves the empty view in place.
        if (recordAdapter.getList().size() < 1) {
            loadMoreHelper.setMode(PullToRefreshHelper.PullMode.DISABLED);
        } else {
            recordAdapter.removeHeaderView(emptyView);
        }
    }

    private View createEmptyView() {
        return getActivity().getLayoutInflater().inflate(R.layout.emptyview, contentRecyclerView, false);
    }

    public static Fragment newInstance() {
        return new ColumnStatusFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        RecordObj obj;
        switch (v.getId()) {
            case R.id.iv_avatar:
                // Each tappable view carries its record under the R.string.tag_ex tag key; without
                // a record the tap does nothing.
                obj = (RecordObj) v.getTag(R.string.tag_ex);
                if (obj != null) {
                    FragmentBridgeActivity.startUserInfo(v.getContext(), obj.getUserInfo());
                }
                break;
            case R.id.iv_cover:
                obj = (RecordObj) v.getTag(R.string.tag_ex);
                if (obj != null) {
                    // The viewer opens at the first of the record's image paths.
                    FragmentBridgeActivity.startBigImage(v.getContext(), obj.getImagePaths(), 0);
                }
                break;
            case R.id.ll_habit_detail:
                obj = (RecordObj) v.getTag(R.string.tag_ex);
                if (obj != null) {
                    FragmentBridgeActivity.startRecordDetails(v.getContext(), obj.getId());
                }
                break;
        }
    }

    /**
     * Removes a record on the server, then reloads the current page.
     */
    public void removeRecord(int recordId) {
        // The result arrives on the main thread, where onActionResult reloads the page and shows
        // the server's message.
        addSubscription(apiService.removeRecord(recordId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onActionResult,
                        ColumnStatusFragment::ignoreError)
        );
    }

    void onActionResult(BaseResponse response) {
        // Each feed page open asks for the removal and only the first succeeds, so each reloads.
        loadRecords(this.page);
        Toast.makeText(getActivity(), response.getInfo(), Toast.LENGTH_SHORT).show();
    }

    /**
     * A failed removal is swallowed here: no message appears and the list is not reloaded.
     */
    static void ignoreError(Throwable e) {

    }

    @Subscribe
    @Override
    public void onEvent(Object event) {
        // Only IdHolder events act, and their value is taken as the id of the record to remove.
        if (event instanceof IdHolder) {
            int recordId = ((IdHolder) event).getValue();
            removeRecord(recordId);
        }
    }
}
