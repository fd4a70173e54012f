/*
 * Lists the follow relations of the user passed in the arguments; type 0 shows who the user
 * follows and other values show the user's fans. The first load uses an empty keyword, and
 * submitting a search reloads with the typed text. Results are sorted and replace the adapter on
 * the main thread. FollowerEntry events for rows in this list flip that row's follow state on the
 * server and then update the row. The changed flag makes onDestroy post a ShareEvent after any
 * successful change. Clicking a row opens that person's user info.
 */
package tv.qualatia.habit.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.adapters.FollowAdapter;
import tv.qualatia.habit.api.models.objs.FollowerObj;
import tv.qualatia.habit.api.models.objs.UserObj;
import tv.qualatia.habit.api.models.responses.ChangeAttentionResponse;
import tv.qualatia.habit.api.models.responses.FollowerResponse;
import tv.qualatia.habit.events.FollowerEntry;
import tv.qualatia.habit.events.ShareEvent;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.managers.callbacks.EventCallback;
import tv.qualatia.habit.utils.SettingsManager;

public class FollowerFragment extends BaseFragment
	implements View.OnClickListener, SearchView.OnQueryTextListener, EventCallback {
	@Bind(R.id.search_view) SearchView searchView;
	@Bind(R.id.content_recycler_view) RecyclerView contentRecyclerView;
	/**
	 * Sent with every follower request. A value of 0 also picks the "not following anyone" message
	 * for an empty list.
	 */
	private int type = 0;
	private FollowAdapter adapter;
	/**
	 * Becomes true after the first successful state change and is never reset.
	 */
	private boolean changed = false;
	private FollowerResponse response;
	private UserObj user;

	public static Fragment newInstance() {
		return new FollowerFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		type = getArguments().getInt("type", 0);
		// loadFollowers reads this user's id, so the arguments must carry a "user".
		user = (UserObj) getArguments().getSerializable("user");
	}

	@Override
	public View onCreateView(
		LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_follower_fragment, container, false);
		ButterKnife.bind(this, root);

		contentRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		searchView.setQueryHint("搜索");
		searchView.setOnQueryTextListener(this);
		searchView.setIconifiedByDefault(false);

		// An empty keyword, percent-encoded to an empty string, requests the whole list.
		loadFollowers("");
		return root;
	}

	SettingsManager nameParser;
	protected void loadFollowers(String searchKeyword) {
		nameParser = SettingsManager.getInstance();
		addSubscription(
			apiService.getFollowers(user.getUserId(), Uri.encode(searchKeyword), type, 500)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(
					FollowerResponseAction.create(this),
					FollowerLoadErrorAction.create(this)));
	}

	void onFollowersLoaded(FollowerResponse followerResponse) {
		// Kept as the last answer; onAttentionChanged updates the rows shown, by position.
		response = followerResponse;
		showFollowers(followerResponse.getDataList());
	}

	final void onLoadError(Throwable err) {
		Log.e(TAG, "reqData: ", err);
	}

	protected void showFollowers(List<FollowerObj> followers) {
		// A null list skips sorting, and both a null list and an empty list only show a toast,
		// leaving any adapter already set in place.
		if (followers != null) {
			Collections.sort(followers, new FollowerNameComparator(this));
		}
		if (followers == null || followers.size() == 0) {
			if (type == 0) {
				Toast.makeText(getActivity(), "你还没有关注别人", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(getActivity(), "你还没有粉丝", Toast.LENGTH_SHORT).show();
			}
		} else {
			// Every successful load builds a new adapter, so search results fully replace the
			// earlier list rather than adding to it.
			adapter = new FollowAdapter(getActivity(), followers);
			adapter.setClickListener(this);
			contentRecyclerView.setAdapter(adapter);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		loadFollowers(query);
		// Returning false leaves the SearchView's own submit handling in place.
		return false;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// Typing alone never reloads; only submitting does.
		return false;
	}

	private void changeAttention(int memberId, int state, int clientPos) {
		// State 0 is sent as 1, and any other state, whether 1 or 2 or anything else, is sent as
		// 0.
		int newState = 0;
		if (state == 0) {
			newState = 1;
		}

		addSubscription(
			apiService.changeAttention(memberId, newState, 0)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(
					AttentionChangeAction.create(this, clientPos),
					FollowerErrorAction.create(this)));
	}

	/**
	 * The position is the one carried by the event. The row at that index takes the state returned
	 * by the server, not the one requested. A failed answer shows the server's info text.
	 */
	final void onAttentionChanged(int clientPos, ChangeAttentionResponse response) {
		if (response.success()) {
			changed = true;
			adapter.getList().get(clientPos).setState(response.getState());
			adapter.notifyItemChanged(clientPos);
		} else {
			Toast.makeText(getActivity(), response.getInfo(), Toast.LENGTH_SHORT).show();
		}
	}

	void onAttentionError(Throwable err) {
		Log.e(TAG, "reqData: ", err);
	}

	@Override
	@Subscribe
	public void onEvent(Object event) {
		// Only FollowerEntry events for a row of this list trigger a change (every open follow list
		// hears them); all others are ignored.
		if (event != null && event instanceof FollowerEntry
				&& adapter != null && adapter.getList().contains(((FollowerEntry) event).getFollower())) {
			FollowerObj follower = ((FollowerEntry) event).getFollower();
			changeAttention(
				follower.getUserInfo().getUserId(),
				follower.getState(), ((FollowerEntry) event).getPosition());
		}
	}

	@Override
	public void onClick(View v) {
		// Only views tagged with a FollowerObj under tag_ex open a profile; other clicks do
		// nothing.
		FollowerObj followObj = (FollowerObj) v.getTag(R.string.tag_ex);
		if (followObj != null) {
			FragmentBridgeActivity.startUserInfo(getActivity(), followObj.getUserInfo());
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The event is posted only if at least one change succeeded while this fragment was alive.
		if (changed) {
			EventBus.getDefault().post(new ShareEvent());
		}
	}
}
