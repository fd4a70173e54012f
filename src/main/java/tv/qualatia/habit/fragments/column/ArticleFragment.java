/*
 * Shows a paged list of feature articles in a RecyclerView, loading more when the user pulls up at
 * the end. onCreateView binds the views, sets up the pull helper and an empty adapter, then
 * requests the page held in the page field. The request runs on the io scheduler, and the result
 * comes back on the main thread. There, onArticleLoaded replaces or extends the adapter's list and
 * keeps pulling enabled only while more pages remain. onArticleError stops the refresh and steps
 * page back.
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

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.adapters.column.ArticleAdapter;
import tv.qualatia.habit.api.models.responses.ArticleResponse;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.utils.refresh.PullToRefreshHelper;

/**
 * 专栏文章: paged list of feature articles; a row opens the article.
 */
public class ArticleFragment extends BaseFragment {
    @Bind(R.id.content_recycler_view)
    RecyclerView contentRecyclerView;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private ArticleAdapter adapter;
    private PullToRefreshHelper refreshHelper;

    /**
     * Page 1 replaces the list, later pages are appended.
     */
    int page = 1;

    public static Fragment newInstance() {
        return new ArticleFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_recycler_view, container, false);
        ButterKnife.bind(this, view);
        // The helper starts in PULL_FROM_END mode so a pull-up can follow the first page;
        // onArticleLoaded later switches it to DISABLED once nothing more is left.
        refreshHelper = new PullToRefreshHelper(getActivity(), contentRecyclerView, swipeRefreshLayout)
                .setMode(PullToRefreshHelper.PullMode.PULL_FROM_END)
                .setListener(new ArticleRefreshListener(this));
        // color(0) is a fully transparent ARGB value, so the divider only adds view_space_small of
        // space between rows.
        contentRecyclerView.addItemDecoration(
                new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity())
                        .color(0)
                        .sizeResId(R.dimen.view_space_small)
                        .build());
        // The adapter starts empty; onArticleLoaded changes its rows by editing the list returned
        // by getList().
        adapter = new ArticleAdapter(getActivity(), new ArrayList<ArticleResponse>());
        contentRecyclerView.setAdapter(adapter);
        loadArticles(page);
        return view;
    }

    /**
     * The parameter shadows the field: it picks the page to request, while onArticleLoaded and
     * onArticleError read the field.
     */
    void loadArticles(int page) {
        // subscribeOn moves the request onto the io scheduler and observeOn brings the result back
        // to the main thread, which the adapter and helper updates need.
        addSubscription(apiService.getFeatureArticleList(page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ArticleSuccessAction.of(this), ArticleErrorAction.of(this)));
    }

    void onArticleLoaded(ArticleResponse response) {
        // Only page 1 clears, so a first load replaces the rows and later pages extend them: 10
        // rows plus page 2's 10 gives 20.
        if (page == 1) {
            adapter.getList().clear();
        }
        adapter.getList().addAll(response.getDataList());
        adapter.notifyDataSetChanged();
        refreshHelper.onRefreshComplete();
        // When more() is false, pulling is disabled so no request is made past the last page.
        refreshHelper.setMode(response.more()
                ? PullToRefreshHelper.PullMode.PULL_FROM_END
                : PullToRefreshHelper.PullMode.DISABLED);
    }

    void onArticleError(Throwable e) {
        // Stopped on failure too, or the indicator would keep spinning.
        refreshHelper.onRefreshComplete();
        // A failed next page is asked for again by the next pull-up.
        if (page > 1) {
            page--;
        }
        Log.e(TAG, "reqData: ", e);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the bound view fields are cleared once the view is gone.
        ButterKnife.unbind(this);
    }
}
