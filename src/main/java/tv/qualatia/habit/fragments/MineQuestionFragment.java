/*
 * Lists questions for the user id from SessionUtils, page by page. It binds the views, tints the
 * swipe layout's background, attaches an empty adapter, sets up pull-to-refresh and requests the
 * current page. A reply on the main thread fills the rows, stops the indicator and keeps pull-up
 * only while more pages remain, and a failure steps page back. An empty or missing result changes
 * no rows.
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

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.adapters.QAndAListAdapter;
import tv.qualatia.habit.api.models.responses.MemberEduQuestionResponse;
import tv.qualatia.habit.api.models.responses.MemberEduQuestionResponseItem;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.utils.SessionUtils;
import tv.qualatia.habit.utils.refresh.PullToRefreshHelper;
import tv.qualatia.habit.utils.refresh.ScrollRefreshListener;

public class MineQuestionFragment extends BaseFragment {
    @Bind(R.id.content_recycler_view)
    RecyclerView contentRecyclerView;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private QAndAListAdapter adapter;
    /**
     * Package-private page counter, 1 at start; showQuestions reads it to decide whether to clear
     * the rows.
     */
    int page = 1;
    private ScrollRefreshListener loadListener;
    private PullToRefreshHelper loadHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_recycler_view, container, false);
        ButterKnife.bind(this, view);
        // Puts the bg_color3 color resource behind the list as the swipe layout's background.
        swipeRefreshLayout.setBackgroundResource(R.color.bg_color3);
        adapter = new QAndAListAdapter(getActivity(), new ArrayList<>());
        contentRecyclerView.setAdapter(adapter);
        initRecycler();
        // Sends the page field's current value, 1 on a new fragment.
        requestQuestions(page);

        return view;
    }

    public static Fragment newInstance() {
        return new MineQuestionFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void initRecycler() {
        loadListener = new MineQuestionRefreshListener(this);
        loadHelper = new PullToRefreshHelper(getActivity(), contentRecyclerView, swipeRefreshLayout)
                .setMode(PullToRefreshHelper.PullMode.PULL_FROM_END).setListener(loadListener);

        contentRecyclerView.addItemDecoration(
                new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity())
                        .color(0)
                        .sizeResId(R.dimen.view_space_normal)
                        .build()
        );
    }

    /**
     * The parameter hides the field of the same name, so the call sends the value passed in.
     */
    void requestQuestions(int page) {
        addSubscription(apiService.getMemberQuestions(SessionUtils.getUserId(), page)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(this::onQuestionsLoaded, this::onRequestError)
        );
    }

    /**
     * Rows are shown before the indicator stops, and after the last page the mode becomes
     * DISABLED.
     */
    void onQuestionsLoaded(MemberEduQuestionResponse response) {
        showQuestions(response.getDataList());

        loadHelper.onRefreshComplete();
        loadHelper.setMode(response.more() ?
                PullToRefreshHelper.PullMode.PULL_FROM_END : PullToRefreshHelper.PullMode.DISABLED);
    }

    /**
     * The indicator is stopped on failure too, and a failed next page is asked for again on the
     * next pull-up.
     */
    void onRequestError(Throwable t) {
        Log.e(TAG, "reqData: ", t);
        if (page > 1) {
            page--;
        }
        loadHelper.onRefreshComplete();
    }

    /**
     * Returns right after the toast on a null or empty list, so even on page 1 the old rows stay
     * and nothing is redrawn. For example, a first page of three items clears the list and shows
     * three rows, but an empty first page leaves the rows from before.
     */
    private void showQuestions(List<MemberEduQuestionResponseItem> questionItems) {
        if (questionItems == null || questionItems.size() == 0){
            Toast.makeText(getActivity(), "暂无问题", Toast.LENGTH_SHORT).show();
            return;
        }
        if (page == 1) {
            adapter.getList().clear();
        }
        adapter.getList().addAll(questionItems);
        adapter.notifyDataSetChanged();
    }
}
