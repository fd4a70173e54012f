/*
 * Shows a paged list of activities that grows when the user pulls up and resets when they pull
 * down. reqData fetches one page off the main thread; on success it records the page in
 * currentPage and hands the reply to setListData. setListData replaces the list for page 1 and
 * appends for later pages. The pull helper's mode follows the reply's more flag, so pull-up
 * loading stops after the last page. The shown list and page are saved with the instance state and
 * restored instead of making a new request.
 */
package tv.qualatia.habit.fragments.reflect;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.adapters.ActivityListAdapter;
import tv.qualatia.habit.api.models.responses.QueryActivityDataListResponse;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.utils.refresh.PullToRefreshHelper;
import tv.qualatia.habit.utils.refresh.ScrollRefreshListener;

public class DiscoverFragment extends BaseFragment {

  ActivityListAdapter adapter;
  ConvenientBanner banner;
  @Bind(R.id.content_recycler_view) RecyclerView contentRecyclerView;
  @Bind(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;
  /**
   * Once inflated, this view is returned as is by later onCreateView calls, with no new inflation
   * or request.
   */
  private View view;
  private QueryActivityDataListResponse dataListResponse;

  PullToRefreshHelper tfptrListViewHelper;
  ScrollRefreshListener ptrListener;
  /**
   * The last page shown, set when its reply comes. Page numbers start at 1. Page 1 replaces the
   * list; later pages append to it.
   */
  int currentPage = 1;

  public static DiscoverFragment newInstance() {
    DiscoverFragment fragment = new DiscoverFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {

    }
  }

  /**
   * The last response is saved holding every row shown, with the last page, so a restore shows
   * them all and goes on from there.
   */
  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Nothing is saved before the first reply arrives, so a restore at that point requests page 1
    // again.
    if (dataListResponse != null) {
      dataListResponse.setActivityList(new ArrayList<>(adapter.getList()));
      outState.putSerializable("data", dataListResponse);
      outState.putInt("page", currentPage);
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    if (view == null) {
      view = inflater.inflate(R.layout.fragment_discover, container, false);
      ButterKnife.bind(this, view);

      setupPTR();

      LinearLayout headerContainer = new LinearLayout(getActivity());
      ViewGroup.LayoutParams params = headerContainer.getLayoutParams();

      adapter = new ActivityListAdapter(getActivity(), new ArrayList<>());
      contentRecyclerView.setAdapter(adapter);

      // A saved response is shown instead of asking again, into the new empty list.
      if (savedInstanceState != null && savedInstanceState.getSerializable("data") != null) {
        Log.d(TAG, "onCreateView: load saved instance data.");
        dataListResponse = (QueryActivityDataListResponse) savedInstanceState.getSerializable("data");
        // Falls back to 1 if no page was stored; it must be set before setListData, which reads
        // it.
        currentPage = savedInstanceState.getInt("page", 1);
        setListData(dataListResponse);
      } else {
        reqData(currentPage);
      }
    }
    return view;
  }

  private void setupPTR() {
    ptrListener = new ScrollRefreshListener() {
      @Override public void onTFPullDownToRefresh(View view) {
        // Pull-down always asks for page 1, whose reply replaces the whole list.
        reqData(1);
      }

      @Override public void onTFPullUpToRefresh(View view) {
        // After page 2 has loaded this asks for 3; currentPage only changes on a successful reply,
        // so a failed request is retried with the same number.
        reqData(currentPage + 1);
      }

      @Override public void onScrollUp(int dy) {

      }

      @Override public void onScrollDown(int dy) {

      }
    };
    // Starts in pull-from-end mode so more pages can follow, and reqData disables it when a reply
    // reports no more.
    tfptrListViewHelper = new PullToRefreshHelper(getActivity(), contentRecyclerView, swipeRefreshLayout).setMode(
        PullToRefreshHelper.PullMode.PULL_FROM_END).setListener(ptrListener);

    // The divider height comes from size_2, and color 0 is fully transparent, so rows are
    // separated by an empty gap.
    contentRecyclerView.addItemDecoration(
        new HorizontalDividerItemDecoration.Builder(getActivity()).color(
            0).sizeResId(R.dimen.size_2).build());
  }

  final void reqData(int pn) {
    addSubscription(apiService.queryActivityDataList(pn).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
        response -> {
          // The refresh indicator is stopped on every reply, whether or not it succeeds.
          tfptrListViewHelper.onRefreshComplete();
          dataListResponse = response;
          if (response.success()) {
            // Set before setListData, which reads it to choose between replace and append: a page
            // 3 reply is appended, while a page 1 reply clears the list first.
            currentPage = pn;
            setListData(response);
            tfptrListViewHelper.setMode(response.more() ? PullToRefreshHelper.PullMode.PULL_FROM_END : PullToRefreshHelper.PullMode.DISABLED);
          }
        }, throwable -> {
          tfptrListViewHelper.onRefreshComplete();
          // A failure only shows a short toast with the error message; the list and currentPage
          // stay as they were.
          Toast.makeText(getActivity(), "请求接口错误" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
        }));
  }

  private void setListData(QueryActivityDataListResponse response) {
    // Relies on currentPage being the page of this response.
    if (currentPage == 1) {
      adapter.getList().clear();
    }
    // The adapter's own list is changed in place, then every row is redrawn.
    adapter.getList().addAll(response.getActivityList());
    adapter.notifyDataSetChanged();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
  }
}
