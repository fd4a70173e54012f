/*
 * Shows the user's chat groups in a list and opens a chat when a row is tapped. loadData clears
 * the rows, then fetches the groups from the server on an io thread, stores each one locally and
 * pairs it with its group conversation. The list is delivered on the main thread and replaces the
 * adapter's rows. It runs on every resume and on refresh or new-message events. onDestroyView sets
 * the adapter to null, and loadData checks for that before each change, so results that arrive
 * late are dropped.
 */
package tv.qualatia.habit.chat.fragment;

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

import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.adapters.GroupListAdapter;
import tv.qualatia.habit.adapters.GroupListAdapter.GroupListItem;
import tv.qualatia.habit.chat.activities.ChatActivity;
import tv.qualatia.habit.chat.events.ChatRefreshEvent;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.managers.callbacks.EventCallback;
import tv.qualatia.habit.utils.refresh.PullToRefreshHelper;
import tv.qualatia.habit.utils.refresh.ScrollRefreshListener;
import tv.qualatia.habit.utils.SessionUtils;

/**
 * Acts as the adapter's click listener and as an EventCallback. onEvent accepts any object but
 * acts on only two event types.
 */
public class GroupChatFragment extends BaseFragment implements View.OnClickListener, EventCallback {

    @Bind(R.id.content_recycler_view)
    RecyclerView contentRecyclerView;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set up with pulling disabled and a listener whose callbacks are all empty.
     */
    private PullToRefreshHelper tfptrListViewHelper;
    /**
     * Created with an empty list in onCreateView and set to null in onDestroyView. A null value
     * means there is no view to update.
     */
    private GroupListAdapter adapter;

    public GroupChatFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.content_recycler_view, container, false);
        ButterKnife.bind(this, rootView);

        adapter = new GroupListAdapter(getActivity(), new ArrayList<>());
        adapter.setOnClickListener(this);
        contentRecyclerView.setAdapter(adapter);

        setupPTR();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning to this screen fetches from the server again.
        loadData();
    }

    final void loadData() {
        if (adapter != null) {
            // Empties the rows at once, so old groups are not shown while the server calls run.
            adapter.getList().clear();
            adapter.notifyDataSetChanged();
        }

        // The whole fetch runs in this subscribe body, which subscribeOn(Schedulers.io()) keeps
        // off the main thread. The server calls below block.
        Observable.create((Observable.OnSubscribe<List<GroupListItem>>) subscriber -> {
            try {
                List<GroupListItem> list = new ArrayList<>();

                // 需异步操作
                List<EMGroup> groups = EMGroupManager.getInstance().getGroupsFromServer();
                // One call lists the groups, then one more call per group loads it in full. For
                // three groups that is four server calls, made one after another.
                for (EMGroup item : groups) {
                    GroupListItem obj = new GroupListItem();
                    EMGroup group = EMGroupManager.getInstance().getGroupFromServer(item.getGroupId());
                    // Stores the full group locally before its row is built.
                    EMGroupManager.getInstance().createOrUpdateLocalGroup(group);
                    obj.group = group;

                    // Looks up the group-chat conversation whose id is the group's id.
                    obj.conversation = EMChatManager.getInstance()
                            .getConversationByType(group.getGroupId(),
                                    EMConversation.EMConversationType.GroupChat);
                    list.add(obj);
                }

                // Emits the whole list once. An exception anywhere in the loop is only logged
                // here, so nothing is emitted and the rows stay empty.
                subscriber.onNext(list);
            } catch (Throwable e) {
                Log.e(TAG, "loadData: ", e);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(objs -> {
            List<GroupListItem> list = (List<GroupListItem>) objs;
            // The view may have been destroyed while the server calls ran. A null adapter drops
            // the late result. A result replaces the rows, so two loads close together show each
            // group once.
            if (adapter != null) {
                adapter.getList().clear();
                adapter.getList().addAll(list);
                adapter.notifyDataSetChanged();
            }
        }, e -> Log.e(TAG, "loadData: ", e));
    }

    private void setupPTR() {
        // With pulling disabled and empty callbacks, no reload comes from this helper. Reloads
        // come from onResume and onEvent.
        tfptrListViewHelper = new PullToRefreshHelper(getActivity(),
                contentRecyclerView, swipeRefreshLayout)
                .setMode(PullToRefreshHelper.PullMode.DISABLED)
                .setListener(new ScrollRefreshListener() {
                    @Override
                    public void onTFPullDownToRefresh(View pullTo) {

                    }

                    @Override
                    public void onTFPullUpToRefresh(View pullTo) {

                    }

                    @Override
                    public void onScrollUp(int headViewHeight) {

                    }

                    @Override
                    public void onScrollDown(int headViewHeight) {

                    }
                });
        // Color 0 is fully transparent in ARGB, so each divider is a blank gap of R.dimen.size_1
        // between rows.
        contentRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).color(0)
                .sizeResId(R.dimen.size_1).build());
    }

    public static Fragment newInstance() {
        GroupChatFragment fragment = new GroupChatFragment();
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // loadData and onEvent test this null before touching the rows, so results that arrive
        // after the view is gone are ignored.
        adapter = null;
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Reads the String stored on the clicked view under the R.id.tv_name key. It opens a chat
        // with that id for the current session user, and a view without the tag passes null.
        String id = (String) v.getTag(R.id.tv_name);
        ChatActivity.start(getActivity(), SessionUtils.getCurrentUser(), id);
    }

    @Override
    @Subscribe
    public void onEvent(Object event) {
        if (event instanceof ChatRefreshEvent) {
            // loadData clears the rows itself, and only while there is an adapter: the event may
            // come after the view was destroyed.
            loadData();
        }
        if (event instanceof EMNotifierEvent) {
            EMNotifierEvent e = (EMNotifierEvent) event;
            // New messages trigger a reload only while the fragment is added and resumed. loadData,
            // which clears the rows, is posted to the UI thread, where the adapter is updated.
            if (e.getEvent() == EMNotifierEvent.Event.EventNewMessage
                    && adapter != null && isAdded() && isResumed()) {
                getActivity().runOnUiThread(() -> loadData());
            }
        }
    }
}
