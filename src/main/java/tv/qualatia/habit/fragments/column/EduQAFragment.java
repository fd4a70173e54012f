/*
 * Shows a paged list of member questions in a RecyclerView that loads more as the user pulls at
 * the end. onCreateView binds the views, builds a refresh helper that reports to an
 * EduQARefreshListener holding this fragment, and attaches an empty adapter. onResume then loads
 * page 1. Each page is fetched on an I/O thread and delivered on the main thread, where page 1
 * replaces the list and later pages append to it. The pull is turned off once a response reports
 * no more pages.
 */
package tv.qualatia.habit.fragments.column;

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
import tv.qualatia.habit.adapters.QAndAListAdapter;
import tv.qualatia.habit.api.models.responses.MemberEduQuestionResponse;
import tv.qualatia.habit.api.models.responses.MemberEduQuestionResponseItem;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.utils.refresh.PullToRefreshHelper;
import tv.qualatia.habit.utils.refresh.ScrollRefreshListener;

/**
 * 育儿问答
 */

public class EduQAFragment extends BaseFragment{
    @Bind(R.id.content_recycler_view)
    RecyclerView contentRecyclerView;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private QAndAListAdapter adapter;

    private ScrollRefreshListener pageListener;
    private PullToRefreshHelper refreshHelper;

    /**
     * The 1-based page number of the last request. A value of 1 makes the next result replace the
     * list instead of extending it.
     */
    int page = 1;

    public static Fragment newInstance() {
        Fragment fragment = new EduQAFragment();
        return fragment;
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_recycler_view, container, false);
        ButterKnife.bind(this, view);
        setupRefresh();

        // The adapter starts empty. Items arrive only through showItems when a request returns.
        adapter = new QAndAListAdapter(getActivity(),new ArrayList<MemberEduQuestionResponseItem>());
        contentRecyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 every time the fragment resumes, so returning to the screen refreshes
        // the list instead of appending its current page again.
        page = 1;
        loadQuestions(page);
    }

    protected void setupRefresh() {
        // The listener is given this fragment, the route by which a pull at the end reaches
        // loadQuestions.
        pageListener = new EduQARefreshListener(this);
        refreshHelper = new PullToRefreshHelper(getActivity(), contentRecyclerView, swipeRefreshLayout)
                .setMode(PullToRefreshHelper.PullMode.PULL_FROM_END)
                .setListener(pageListener);

        // With color 0, which is fully transparent, the dividers act only as view_space_normal
        // gaps between items.
        contentRecyclerView.addItemDecoration(
                new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity())
                        .color(0)
                        .sizeResId(R.dimen.view_space_normal)
                        .build());
    }

    /**
     * The request uses the argument, while showItems and onLoadFailed read the field. Callers must
     * set the field to the same page before calling this.
     */
    void loadQuestions(int page) {
        addSubscription(
                apiService.getMemberQuestions(0,page)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(this::onQuestionsLoaded,
                                this::onLoadFailed)
        );
    }

    void onQuestionsLoaded(MemberEduQuestionResponse response) {
        showItems(response.getDataList());
        refreshHelper.onRefreshComplete();
        // A response reporting no further pages sets the mode to DISABLED. Otherwise pull-from-end
        // stays on.
        refreshHelper.setMode(response.more()
                ? PullToRefreshHelper.PullMode.PULL_FROM_END
                : PullToRefreshHelper.PullMode.DISABLED);
    }

    void onLoadFailed(Throwable e) {
        // onRefreshComplete also runs on failure so the refresh indicator stops. The pull mode is left
        // as it was, and a failed next page is asked for again by the next pull-up.
        refreshHelper.onRefreshComplete();
        // The page never drops below 1. For example, a failed request for page 3 sets page back to
        // 2.
        if (page > 1) {
            page--;
        }
        Log.e(TAG, "reqData: ", e);
    }

    private void showItems(List<MemberEduQuestionResponseItem> items) {
        // Page 1 clears the old items first, so the reload in onResume does not duplicate the
        // list.
        if (page == 1) {
            adapter.getList().clear();
        }
        adapter.getList().addAll(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets both bound fields to null once the view is destroyed.
        ButterKnife.unbind(this);
    }
}
