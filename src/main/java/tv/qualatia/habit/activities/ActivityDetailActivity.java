/*
 * Shows one activity's details as a paged list with a header view. The list is loaded through the
 * API on an I/O thread, and results are handled on the main thread. Each successful reply sets the
 * title and the current page, builds the header and the btn_in state once, creates the adapter on
 * first use or appends records later, and sets the pull mode from the reply's more flag. A
 * RefreshEvent reloads page 1, and a SignedUpEvent marks the user as signed up. Clicks on btn_in
 * are ignored until a reply has arrived.
 */
package tv.qualatia.habit.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.base.BaseAppCompatActivity;
import tv.qualatia.habit.adapters.ActivityRecordListAdapter;
import tv.qualatia.habit.api.models.responses.QueryActivityDetailResponse;
import tv.qualatia.habit.events.RefreshEvent;
import tv.qualatia.habit.events.SignedUpEvent;
import tv.qualatia.habit.managers.callbacks.EventCallback;
import tv.qualatia.habit.utils.SessionUtils;
import tv.qualatia.habit.utils.refresh.PullToRefreshHelper;
import tv.qualatia.habit.utils.refresh.ScrollRefreshListener;
import tv.qualatia.habit.views.ActivityDetailHeaderView;

/**
 * 活动详情列表页
 */
public class ActivityDetailActivity extends BaseAppCompatActivity implements View.OnClickListener, EventCallback {
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.content_recycler_view)
    RecyclerView contentRecyclerView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.btn_in)
    Button btnIn;
    @Bind(R.id.fab)
    FloatingActionButton fab;

    @Bind(R.id.fl_bottom)
    FrameLayout flBottom;

    /**
     * The last page shown; its reply sets it. A reply to page 1 clears the current records, so a
     * refresh replaces the list instead of appending to it.
     */
    int page = 1;
    /**
     * Read from the "activity_id" extra (0 when missing) and sent with every query.
     */
    int activityId = 0;
    /**
     * Stops the refresh indicator after each reply. Its pull mode is reset after every successful
     * reply.
     */
    PullToRefreshHelper refreshHelper;
    ScrollRefreshListener pageLoader;
    ActivityDetailHeaderView header;
    ActivityRecordListAdapter recordAdapter;

    private ActionBar actionBar;
    /**
     * Holds the last successful reply. onClick does nothing while this is still null.
     */
    private QueryActivityDetailResponse activityResponse = null;

    /**
     * Stores the id under the same "activity_id" key that onCreate reads.
     */
    public static void start(Context context, int activityId) {
        Intent starter = new Intent(context, ActivityDetailActivity.class);
        starter.putExtra("activity_id", activityId);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_detail);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Stored so onQuerySuccess can set the title from each reply.
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        activityId = getIntent().getIntExtra("activity_id", 0);
        setupRecyclerView();
        // User type 4 hides flBottom; any other type shows it.
        flBottom.setVisibility(SessionUtils.getUserType() == 4 ? View.GONE : View.VISIBLE);
        loadPage(page);
    }

    private void setupRecyclerView() {
        pageLoader = new ActivityDetailPullListener(this);
        // Starts in PULL_FROM_END mode. onQuerySuccess replaces the mode after the first
        // successful reply.
        refreshHelper = new PullToRefreshHelper(this, contentRecyclerView, swipeRefreshLayout)
                .setMode(PullToRefreshHelper.PullMode.PULL_FROM_END)
                .setListener(pageLoader);
        contentRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this).color(0).sizeResId(R.dimen.view_space_normal).build());
    }

    /**
     * The request is subscribed on Schedulers.io(); the list and page change only with its reply.
     */
    void loadPage(int pageNumber) {
        API.queryActivityDetail(activityId, pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> onQuerySuccess(response, pageNumber), this::onQueryError);
    }

    final void onQuerySuccess(QueryActivityDetailResponse response, int pageNumber) {
        // Called for every reply, including one that is not successful, so the indicator always
        // stops.
        refreshHelper.onRefreshComplete();
        // A reply that is not successful leaves page, list, title and pull mode unchanged.
        if (response.success()) {
            page = pageNumber;
            // The adapter is still null on the first reply; renderActivity then creates it from
            // that reply's records.
            if (page == 1 && recordAdapter != null)
                recordAdapter.getList().clear();
            activityResponse = response;
            actionBar.setTitle(response.getActivityInfo().getName());
            renderActivity(response);

            // Example: if the reply for page 3 has more() false, the mode becomes PULL_FORM_START,
            // so only a pull from the start remains.
            refreshHelper.setMode(response.more() ? PullToRefreshHelper.PullMode.BOTH : PullToRefreshHelper.PullMode.PULL_FORM_START);
        }
    }

    void onQueryError(Throwable throwable) {
        // page is not changed here, so it still holds the last page that loaded.
        refreshHelper.onRefreshComplete();
        Toast.makeText(this, "接口错误", Toast.LENGTH_SHORT).show();
    }

    private void renderActivity(QueryActivityDetailResponse response) {
        // The header and the button state are set only from the first reply that reaches here.
        // Later replies change neither, except through SignedUpEvent.
        if (header == null) {
            header = new ActivityDetailHeaderView(this);
            header.setContent(response.getActivityInfo());
            //结束
            if (response.getActivityInfo().getStatus() == 2) {
                btnIn.setEnabled(false);
                btnIn.setText("已结束");
            } else if (response.getActivityInfo().getStatus() == 1) {
                if (response.getPaySuccess() == 0) {
                    btnIn.setEnabled(true);
                    btnIn.setText("报名参加");
                } else {
                    btnIn.setEnabled(false);
                    btnIn.setText("已报名");
                }
            }

            // User type 1 overrides the status result and always enables the button. onClick sends
            // this user type to the record screen.
            if (SessionUtils.getUserType() == 1) {
                btnIn.setEnabled(true);
                btnIn.setText("添加内容");
            }
        }

        if (recordAdapter == null) {
            // The first reply's record list becomes the adapter's list, or an empty ArrayList with
            // capacity 10 when that list is null. The header is added after the adapter is
            // attached.
            recordAdapter = new ActivityRecordListAdapter(this, response.getRecordList() == null ? new ArrayList<>(10) : response.getRecordList(), response.getActivityInfo().getName());
            recordAdapter.setClickListener(this);
            contentRecyclerView.setAdapter(recordAdapter);
            recordAdapter.addHeaderView(header);
        } else if (response.getRecordList() != null) {
            recordAdapter.getList().addAll(response.getRecordList());
        }
        recordAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEvent(RefreshEvent refreshEvent) {
        // Reloads page 1, whose reply replaces the list.
        loadPage(1);
    }

    /**
     * Reacts only to SignedUpEvent and ignores any other object, including null.
     */
    @Subscribe
    @Override
    public void onEvent(Object object) {
        if (object != null) {
            if (object instanceof SignedUpEvent) {
                btnIn.setEnabled(false);
                btnIn.setText("已报名");
            }
        }
    }

    @OnClick(R.id.btn_in)
    @Override
    public void onClick(View view) {
        // Does nothing until a reply with activity info has arrived. User type 1 opens the record
        // screen; any other type opens sign-up.
        if (activityResponse != null) {
            if (activityResponse.getActivityInfo() == null)
                return;
            if (SessionUtils.getUserType() == 1) {
                FragmentBridgeActivity.startActivityRecord(this, activityResponse.getActivityInfo());
            } else {
                FragmentBridgeActivity.startSinUpActivity(this, activityResponse.getActivityInfo());
            }
        }
    }
}
