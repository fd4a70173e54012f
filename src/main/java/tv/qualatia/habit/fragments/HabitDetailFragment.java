/*
 * Shows one habit's detail screen: a collapsing header whose kind depends on whether the user has
 * joined the habit, and a paged RecyclerView of records below it. onCreate reads the habit from
 * the arguments. onCreateView binds the views, builds the adapter with an empty-list header and
 * inflates one of two header stubs. Each onResume reloads page 1 of the records and, for joined
 * habits, the sign-in state. Every request runs on the io scheduler, delivers on the main thread
 * and is passed to addSubscription, while header and row clicks arrive in onClick and events
 * delivered to onEvent reload or delete records.
 */
package tv.qualatia.habit.fragments;

import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewStubCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.Subscribe;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.adapters.HabitDetailAdapter;
import tv.qualatia.habit.api.models.base.BaseResponse;
import tv.qualatia.habit.api.models.objs.HabitObj;
import tv.qualatia.habit.api.models.objs.Record;
import tv.qualatia.habit.api.models.objs.RecordObj;
import tv.qualatia.habit.api.models.responses.HabitRecordListResponse;
import tv.qualatia.habit.api.models.responses.SinRecordResponse;
import tv.qualatia.habit.api.models.responses.SinResponse;
import tv.qualatia.habit.events.IdHolder;
import tv.qualatia.habit.events.RefreshEvent;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.managers.callbacks.EventCallback;
import tv.qualatia.habit.utils.ImageUtils;
import tv.qualatia.habit.utils.refresh.PullToRefreshHelper;
import tv.qualatia.habit.utils.refresh.ScrollRefreshListener;
import tv.qualatia.habit.views.JoinButton;

/**
 * A simple {@link Fragment} subclass.
 */
public class HabitDetailFragment extends BaseFragment implements View.OnClickListener, EventCallback {


    /**
     * setupHeader inflates only one of the two stubs: this one when habit.getIn() is nonzero, and
     * vsNotJoinHeader when it is zero.
     */
    @Bind(R.id.vs_joined_header)
    ViewStubCompat vsJoinedHeader;
    @Bind(R.id.vs_not_join_header)
    ViewStubCompat vsNotJoinHeader;

    /**
     * Set once in onCreate from the 'habit' argument. Its getIn() decides the header kind, whether
     * sign-in state loads, and the not-joined record-count text.
     */
    private HabitObj habit;
    @Bind(R.id.content_recycler_view)
    RecyclerView contentRecyclerView;
    @Bind(R.id.ctl_collapsing_toolbar_layout)
    CollapsingToolbarLayout ctlCollapsingToolbarLayout;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private HabitDetailAdapter adapter;

    private ScrollRefreshListener refreshListener;
    private PullToRefreshHelper refreshHelper;
    /**
     * Passed unchanged to getSignInRecord and signIn. It is 10 when the argument is absent.
     */
    private int someOneHabit;
    /**
     * An adapter header shown while there are no records. showRecords removes it once any record
     * arrives.
     */
    private View emptyView;

    /**
     * headerHolder is non-null only for joined habits and notJoinHolder only for the others, so
     * any code that touches one must sit behind the same getIn() check.
     */
    private ViewHolder   headerHolder;
    private NotJoinHeaderHolder notJoinHolder;
    /**
     * Page of the records list. showRecords clears the list before adding when it is 1, and both
     * onResume and RefreshEvent reset it to 1.
     */
    int page = 1;

    public static Fragment newInstance() {
        HabitDetailFragment fragment = new HabitDetailFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must be set before onCreate. A missing 'habit' leaves habit null, which
        // fails at the first getIn() call in setupHeader.
        habit = (HabitObj) getArguments().getSerializable("habit");
        someOneHabit = getArguments().getInt("someOneHabit", 10);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_habit_detal, container, false);
        ButterKnife.bind(this, view);
        // Must follow ButterKnife.bind, because the helper takes the bound RecyclerView and
        // SwipeRefreshLayout.
        initRefresh();
        emptyView = createEmptyView();
        adapter = new HabitDetailAdapter(getActivity(), new ArrayList<Record>());
        // The empty view becomes a header before any data arrives, so it shows until showRecords
        // finds records.
        adapter.addHeaderView(emptyView);
        adapter.setClickListener(this);
        contentRecyclerView.setAdapter(adapter);
        // Must run before the records load on resume, because showRecords and showSignInState use
        // the holder created here.
        setupHeader();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Sign-in state is fetched only for joined habits, the only case where setupHeader creates
        // headerHolder, which showSignInState writes to.
        if (habit.getIn() != 0) {
            loadSignInState();
        }
        // Each resume restarts at page 1, so showRecords replaces the list instead of appending to
        // it.
        page = 1;
        loadRecords(page);
    }

    private void loadSignInState() {
        addSubscription(apiService.getSignInRecord(habit.getId(), someOneHabit)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::showSignInState, this::logSignInError));
    }

    void showSignInState(SinRecordResponse response) {

            // A getCheckIn() of 0 shows the sign-in view; any other value hides it.
            headerHolder.tvSingIn.setVisibility(response.getCheckIn() == 0 ? View.VISIBLE : View.GONE);


    }

    final void logSignInError(Throwable throwable) {
        Log.e(TAG, "error", throwable);
    }


    private void setupHeader() {

        // Joined habits get the stats header with record, sign-in, setting, rank and count
        // actions; other habits get the name, count and join-button header.
        if (habit.getIn() != 0) {

            ctlCollapsingToolbarLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.bg_color));
            // ViewStubCompat.inflate replaces the stub with its layout and returns the inflated
            // root, which the holder then binds.
            View inflate = vsJoinedHeader.inflate();
            headerHolder = new ViewHolder(inflate);
            headerHolder.tvCountSignIn.setText(".");
            headerHolder.tvKeptSignInDays.setText(".");
            // btnSignIn only displays; signing in goes through tvSingIn, which onClick handles.
            headerHolder.btnSignIn.setClickable(false);


            headerHolder.btnRecord.setOnClickListener(this);
            headerHolder.tvSingIn.setOnClickListener(this);
            headerHolder.llSetting.setOnClickListener(this);
            headerHolder.llRank.setOnClickListener(this);
            headerHolder.llCount.setOnClickListener(this);

            // Example: a getContinueDays() of 5 shows '5天', and a getDays() of 12 shows '12次'.
            headerHolder.tvKeptSignInDays.setText(habit.getContinueDays() + "天");
            headerHolder.tvCountSignIn.setText(habit.getDays() + "次");

        } else {

            ctlCollapsingToolbarLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.bg_color2));

            View inflate = vsNotJoinHeader.inflate();
            notJoinHolder = new NotJoinHeaderHolder(inflate);

            notJoinHolder.ivCover.setVisibility(View.GONE);
            notJoinHolder.tvName.setText(habit.getName());
            // Example: a getCount() of 30 shows '30人正在坚持' until showRecords replaces it.
            notJoinHolder.tvSort.setText(habit.getCount() + "人正在坚持");
            notJoinHolder.tvName.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            notJoinHolder.tvSort.setTextColor(getResources().getColor(R.color.black_overlay));
            // Passes true in every case, since this branch runs only when getIn() is 0.
            notJoinHolder.btnJoin.setStatus(habit.getIn() == 0);
            // A tap on join opens the habit settings screen through openSettings, not through
            // onClick.
            notJoinHolder.btnJoin.setOnClickListener(this::openSettings);
        }
    }

    private void openSettings(View v) {
        FragmentBridgeActivity.startHabitSettings(getActivity(), habit);
    }


    private void initRefresh() {
        refreshListener = new HabitDetailPullListener(this);
        refreshHelper = new PullToRefreshHelper(getActivity(), contentRecyclerView, swipeRefreshLayout)
                .setMode(PullToRefreshHelper.PullMode.PULL_FROM_END)
                .setListener(refreshListener);
        contentRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity())
                .color(0).sizeResId(R.dimen.view_space_normal).build());


    }

    void loadRecords(int page) {
        // The second argument is fixed at 1. The page parameter shadows the field, and showRecords
        // reads the field, not this argument, to choose between clearing and appending.
        addSubscription(apiService.getHabitRecords(habit.getId(), 1, page)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::handleRecordsResponse, this::handleRecordsError));
    }


    void handleRecordsResponse(HabitRecordListResponse res) {
        showRecords(res.getDataList());
        refreshHelper.onRefreshComplete();
        // When the server reports no more pages, pull-to-load turns off; each later response sets
        // the mode again.
        refreshHelper.setMode(res.more() ?
                PullToRefreshHelper.PullMode.PULL_FROM_END : PullToRefreshHelper.PullMode.DISABLED);
    }


    final void handleRecordsError(Throwable throwable) {
        Log.e(TAG, "reqData: ", throwable);
        // The error path only stops the indicator, and the list and page stay as they were.
        refreshHelper.onRefreshComplete();
    }

    private void showRecords(List<Record> recordList) {

        // For not-joined habits, this overwrites the header text set in setupHeader with the
        // habit's count followed by '条记录'.
        if (habit.getIn() == 0) {
            notJoinHolder.tvSort.setText(habit.getCount() + "条记录");
        }

        if (page == 1) {
            adapter.getList().clear();
        }
        adapter.getList().addAll(recordList);
        adapter.notifyDataSetChanged();

        // While the list is empty, the empty header stays visible; the first non-empty result
        // hides it and removes it from the adapter's headers.
        if (adapter.getList().size() < 1) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            adapter.removeHeaderView(emptyView);
        }
    }

    private View createEmptyView() {
        // contentRecyclerView is passed as the parent for layout params, but the view is not
        // attached to it, because the adapter adds it as a header.
        return getActivity().getLayoutInflater().inflate(R.layout.emptyview, contentRecyclerView, false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the five fragment view fields through the fragment's ViewBinder.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {
        // Header views and adapter rows share this listener. For iv_avatar and ll_habit_detail,
        // the RecordObj is read from the R.string.tag_ex tag, and a missing tag makes the click do
        // nothing.
        switch (view.getId()) {
            case R.id.btn_record:
                FragmentBridgeActivity.startRecord(getActivity(), habit);
                break;
            case R.id.tv_sing_in:
                // The sign-in result goes to handleSignInResponse, and errors are only logged.
                addSubscription(apiService.signIn(habit.getId(), someOneHabit)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(this::handleSignInResponse, this::logClickError));
                break;
            case R.id.ll_setting:
                FragmentBridgeActivity.startHabitSettings(getActivity(), habit);
                break;
            case R.id.ll_rank:
                FragmentBridgeActivity.startHabitRank(getActivity(), habit);
                break;
            case R.id.ll_count:
                FragmentBridgeActivity.startHabitGrow(getActivity(), habit);
                break;
            case R.id.iv_avatar:
                RecordObj avatarTag = (RecordObj) view.getTag(R.string.tag_ex);
                if(avatarTag != null) {
                    FragmentBridgeActivity.startUserInfo(view.getContext(), avatarTag.getUserInfo());
                }
                break;
            case R.id.ll_habit_detail:
                RecordObj record = (RecordObj) view.getTag(R.string.tag_ex);
                if(record != null) {
                    FragmentBridgeActivity.startRecordDetails(view.getContext(), record.getId());
                }

                break;
            default:
                break;
        }
    }

    static class ViewHolder {
        @Bind(R.id.tv_kept_sign_in_days)
        TextView tvKeptSignInDays;      //坚持天数
        @Bind(R.id.btn_record)
        Button btnRecord;
        @Bind(R.id.tv_count_sign_in)
        TextView tvCountSignIn;
        @Bind(R.id.btn_sign_in)
        ImageButton btnSignIn;
        @Bind(R.id.ll_setting)
        View llSetting;
        @Bind(R.id.ll_rank)
        View llRank;
        @Bind(R.id.ll_count)
        View llCount;

        @Bind(R.id.tv_sing_in)
        View tvSingIn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the not-joined header views, bound the same way from the inflated vsNotJoinHeader
     * layout.
     */
    static class NotJoinHeaderHolder {
        @Bind(R.id.iv_cover)
        CircleImageView ivCover;
        @Bind(R.id.tv_name)
        TextView        tvName;
        @Bind(R.id.tv_sort)
        TextView        tvSort;
        @Bind(R.id.btn_join)
        JoinButton      btnJoin;

        NotJoinHeaderHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    void handleSignInResponse(SinResponse response) {
        // Example: a getTotaldays() of 12 and a getCount() of 5 show '12次' in the count view and
        // '5天' in the kept-days view.
        headerHolder.tvCountSignIn.setText(response.getTotaldays() + "次");
        headerHolder.tvKeptSignInDays.setText(response.getCount() + "天");
        CheckInDialogFragment dialog = CheckInDialogFragment.newInstance();
        Bundle args = new Bundle();
        // The dialog receives the whole sign-in response under the 'data' key.
        args.putSerializable("data", response);
        dialog.setArguments(args);
        dialog.show(getFragmentManager(), "");

        // After signing in, the record button takes the place of the sign-in view, and the record
        // screen opens right away.
        headerHolder.btnRecord.setVisibility(View.VISIBLE);
        headerHolder.btnRecord.setClickable(true);
        headerHolder.tvSingIn.setVisibility(View.GONE);
        FragmentBridgeActivity.startRecord(getActivity(), habit);
    }

    final void logClickError(Throwable throwable) {
        Log.e(TAG, "onClick: ", throwable);
    }

    /**
     * An IdHolder runs removeRecord with its value. A RefreshEvent reloads page 1 and empties the
     * cached picture directory. All other events are ignored.
     */
    @Override
    @Subscribe
    public void onEvent(Object event) {

        if (event instanceof IdHolder) {

            removeRecord(((IdHolder) event).getValue());
        } else if(event instanceof RefreshEvent) {
            // page is reset before reloading, so showRecords replaces the list.
            page = 1;
            loadRecords(page);
            // Only files directly inside the cache's picture folder are deleted, because
            // File.delete fails on a directory that is not empty.
            File dir = new File(ImageUtils.getCacheDirPath(getActivity()) + "/picture");
            File[] files = dir.listFiles();
            // listFiles() returns null when the directory does not exist
            if (files != null) {
                for(File file : files) {
                    file.delete();
                }
            }
        }
    }

    public void removeRecord(int recordId) {
        // The list reloads only after a successful removal, in handleActionResponse.
        addSubscription(apiService.removeRecord(recordId)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::handleActionResponse, HabitDetailFragment::ignoreError));
    }

    void handleActionResponse(BaseResponse response) {
        if (response.success()) {
            // Reloads the current page. When page is 1 the list is replaced, so the removed record
            // drops out.
            loadRecords(page);
        }
        // The server's info text is shown whether or not the action succeeded.
        Toast.makeText(getActivity(), response.getInfo(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Drops removeRecord errors with no log and no message.
     */
    static void ignoreError(Throwable throwable) {

    }


}
