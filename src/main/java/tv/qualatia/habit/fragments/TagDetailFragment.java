/*
 * Shows a header for a habit or a tag above a paged list of its records. onCreate reads the
 * "habit" argument, a HabitObj or a TagObj, into name, id, record count and join state;
 * onCreateView binds the views, sets up pulling from the end of the list, creates the adapter,
 * fills the header and asks for the first page. onRecordsLoaded appends each page to the adapter's
 * list and turns pulling off once the server reports no more pages. Clicks on list rows open the
 * record, its images or its author.
 */
package tv.qualatia.habit.fragments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewStubCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.adapters.HabitDetailAdapter;
import tv.qualatia.habit.api.models.objs.HabitObj;
import tv.qualatia.habit.api.models.objs.Record;
import tv.qualatia.habit.api.models.objs.RecordObj;
import tv.qualatia.habit.api.models.objs.TagObj;
import tv.qualatia.habit.api.models.responses.HabitRecordListResponse;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.utils.refresh.PullToRefreshHelper;
import tv.qualatia.habit.utils.refresh.ScrollRefreshListener;
import tv.qualatia.habit.views.JoinButton;

public class TagDetailFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.content_recycler_view)
    RecyclerView contentRecyclerView;
    @Bind(R.id.vs_joined_header)
    ViewStubCompat vsJoinedHeader;
    @Bind(R.id.vs_not_join_header)
    ViewStubCompat vsNotJoinHeader;

    private PullToRefreshHelper loadMoreHelper;
    private ScrollRefreshListener loadListener;
    private int pageSize;
    /**
     * showRecords checks this field, not the page passed to loadRecords, when deciding whether to
     * clear the list.
     */
    int page = 1;
    private Serializable habit;
    private String habitName;
    private int habitId;
    private int recordCount;
    /**
     * Passed to the join button as setStatus(joinState == 0).
     */
    private int joinState;
    private HabitDetailAdapter adapter;
    private NotJoinHeaderHolder headerHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        habit = getArguments().getSerializable("habit");

        // Both types fill the same four fields; a value of neither type leaves the name null and
        // the id 0.
        if (habit instanceof HabitObj) {
            habitName = ((HabitObj) habit).getName();
            habitId = ((HabitObj) habit).getId();
            recordCount = ((HabitObj) habit).getCount();
            joinState = ((HabitObj) habit).getIn();
        }

        if (habit instanceof TagObj) {
            habitName = ((TagObj) habit).getTitle();
            habitId = ((TagObj) habit).getId();
            recordCount = ((TagObj) habit).getCount();
            joinState = ((TagObj) habit).getIn();
        }

        // Read from the "someOneHabit" argument, with 10 when that key is absent.
        pageSize = getArguments().getInt("someOneHabit", 10);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_habit_detal, container, false);
        ButterKnife.bind(this, rootView);

        setupLoadMore();

        adapter = new HabitDetailAdapter(getActivity(), new ArrayList<>());
        adapter.setClickListener(this);
        contentRecyclerView.setAdapter(adapter);

        setupHeader();

        loadRecords(page);

        return rootView;
    }

    private void setupHeader() {
        // Only the not-joined stub is inflated here. A stub can be inflated only once, so this
        // runs once for each created view.
        headerHolder = new NotJoinHeaderHolder(vsNotJoinHeader.inflate());
        headerHolder.ivCover.setVisibility(View.GONE);
        headerHolder.tvName.setText(habitName);
        headerHolder.tvName.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        headerHolder.tvSort.setTextColor(getResources().getColor(R.color.black_overlay));

        // A tag shows "N条记录" (N records) and hides the join button; a habit shows "N人在坚持" (N
        // people keeping it up) and gets a join button.
        if (habit instanceof TagObj) {
            headerHolder.tvSort.setText(recordCount + "条记录");
            headerHolder.btnJoin.setVisibility(View.GONE);
        } else if (habit instanceof HabitObj) {
            headerHolder.tvSort.setText(recordCount + "人在坚持");
            headerHolder.btnJoin.setStatus(joinState == 0);
            headerHolder.btnJoin.setOnClickListener(this::onJoinClick);
        }
    }

    private void onJoinClick(final View v) {
        // The cast holds because this listener is attached only when habit is a HabitObj.
        FragmentBridgeActivity.startHabitSettings(getActivity(), (HabitObj) habit);
    }

    private void setupLoadMore() {
        // loads the next page when the list is pulled from its end
        loadListener = new TagDetailRefreshListener(this);

        loadMoreHelper = new PullToRefreshHelper(getActivity(), contentRecyclerView, swipeRefreshLayout)
                .setMode(PullToRefreshHelper.PullMode.PULL_FROM_END)
                .setListener(loadListener);
        // Colour 0 is fully transparent, so the divider only adds the view_space_normal gap
        // between rows.
        contentRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity())
                .color(0)
                .sizeResId(R.dimen.view_space_normal)
                .build());
    }

    /**
     * Asks for the given page of this habit's records; the result and any error arrive on the main
     * thread.
     */
    void loadRecords(final int page) {
        addSubscription(apiService.getHabitRecords(habitId, 0, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onRecordsLoaded,
                        this::onLoadError));
    }

    /**
     * The refresh indicator is stopped once the page has been shown.
     */
    void onRecordsLoaded(HabitRecordListResponse response) {
        showRecords(response.getDataList());
        loadMoreHelper.onRefreshComplete();
        // When the server reports no further pages, pulling from the end is disabled and no more
        // pages are asked for.
        loadMoreHelper.setMode(response.more() ? PullToRefreshHelper.PullMode.PULL_FROM_END : PullToRefreshHelper.PullMode.DISABLED);
    }

    /**
     * The error is only logged; the pull mode stays as it was, so the user can pull again.
     */
    void onLoadError(Throwable thr) {
        Log.e(TAG, "reqData: ", thr);
        loadMoreHelper.onRefreshComplete();
    }

    /**
     * While the page field is 1 every load replaces the list; after that, new records are
     * appended.
     */
    private void showRecords(List<Record> data) {
        if (page == 1)
            adapter.getList().clear();
        adapter.getList().addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Each clickable row view carries its RecordObj under the R.string.tag_ex key; a view without
     * one is ignored. Big images open at index 0, the first image.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_habit_detail:
                RecordObj record = (RecordObj) v.getTag(R.string.tag_ex);
                if (record != null)
                    FragmentBridgeActivity.startRecordDetails(v.getContext(), record.getId());
                break;
            case R.id.iv_cover:
                record = (RecordObj) v.getTag(R.string.tag_ex);
                if (record != null)
                    FragmentBridgeActivity.startBigImage(v.getContext(), record.getImagePaths(), 0);
                break;
            case R.id.iv_avatar:
                record = (RecordObj) v.getTag(R.string.tag_ex);
                if (record != null)
                    FragmentBridgeActivity.startUserInfo(v.getContext(), record.getUserInfo());
                break;
        }
    }


    /**
     * Holds the views of the not-joined header; they are bound in the constructor, so they can be
     * used as soon as the holder exists.
     */
    static class NotJoinHeaderHolder {
        @Bind(R.id.iv_cover)
        CircleImageView ivCover;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_sort)
        TextView tvSort;
        @Bind(R.id.btn_join)
        JoinButton btnJoin;

        NotJoinHeaderHolder(final View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }
}
