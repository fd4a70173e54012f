/*
 * Shows a paged list of tags in a recycler view and loads further pages when the list is pulled up
 * from its end. onCreateView binds the views, sets up the pull helper, attaches an empty adapter
 * and requests page 1. Answers come back on the main thread through onTagsLoaded or onTagsError.
 * The page field decides whether results replace the list or are added to it, and the helper is
 * switched off once the last page has arrived.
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
import tv.qualatia.habit.adapters.ColumnStatusTagsAdapter;
import tv.qualatia.habit.api.models.objs.TagObj;
import tv.qualatia.habit.api.models.responses.TagListResponse;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.utils.refresh.PullToRefreshHelper;
import tv.qualatia.habit.utils.refresh.ScrollRefreshListener;

public class ColumnStatusTagsFragment extends BaseFragment {

	/**
	 * Built in initRefresh; later used to end the refresh spinner and to switch off loading when
	 * no pages remain.
	 */
	private PullToRefreshHelper refreshHelper;

	@Bind(R.id.content_recycler_view) RecyclerView contentRecyclerView;
	@Bind(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;
	private ScrollRefreshListener loadMoreListener;
	/**
	 * The page being shown or loaded. A value of 1 makes showTags replace the list instead of
	 * adding to it.
	 */
	int page = 1;
	private ColumnStatusTagsAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(
		LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.content_recycler_view, container, false);
		ButterKnife.bind(this, root);

		// Must run after ButterKnife.bind, because the helper and the divider need the bound
		// recycler view and refresh layout.
		initRefresh();

		adapter = new ColumnStatusTagsAdapter(getActivity(), new ArrayList<TagObj>());
		contentRecyclerView.setAdapter(adapter);

		// Sends the field's current value, which is 1 when the view is first created, so the first
		// answer clears the list.
		loadTags(page);

		return root;
	}

	protected void initRefresh() {
		loadMoreListener = new ColumnStatusTagsRefreshListener(this);
		refreshHelper = new PullToRefreshHelper(getActivity(), contentRecyclerView, swipeRefreshLayout)
			.setMode(PullToRefreshHelper.PullMode.PULL_FROM_END)
			.setListener(loadMoreListener);
		contentRecyclerView
			.addItemDecoration(
				new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity())
					.color(0)
					.sizeResId(R.dimen.view_space_small)
					.build());
	}
	/**
	 * The argument only chooses which page is requested. showTags reads the page field, so a call
	 * whose argument differs from the field still clears or appends according to the field.
	 */
	void loadTags(int page) {
		addSubscription(
			apiService.getTagList(page)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(
					ColumnStatusTagsResponseAction.create(this),
					ColumnStatusTagsErrorAction.create(this)));
	}

	void onTagsLoaded(TagListResponse tagListResponse) {

		showTags(tagListResponse.getDataList());
		// On the last page (for example current 3 of total 3), pulling from the end is disabled so
		// no request is made past the end.
		if (tagListResponse.getCurrentPage() == tagListResponse.getTotalPage()) {
			refreshHelper.setMode(PullToRefreshHelper.PullMode.DISABLED);
		}
		refreshHelper.onRefreshComplete();
	}

	/**
	 * Runs on the main thread when the request fails. It ends the spinner even on failure so that
	 * the pull gesture is not left waiting.
	 */
	void onTagsError(Throwable err) {
		// a failed next page is asked for again on the next pull-up
		if (page > 1) {
			page--;
		}
		refreshHelper.onRefreshComplete();
		Log.e(TAG, "reqData: ", err);
	}

	private void showTags(List<TagObj> tags) {
		// Page 1 means a fresh load, so old rows are dropped before the new ones are added. Any
		// other page adds rows after the existing ones.
		if (page == 1) {
			adapter.getList().clear();
		}
		adapter.getList().addAll(tags);
		adapter.notifyDataSetChanged();
	}

	public static Fragment newInstance() {
		return new ColumnStatusTagsFragment();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}
}
