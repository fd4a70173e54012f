/*
 * Shows the one-to-one chat conversations held by EMChatManager, one row per conversation paired
 * with the other user's profile. onCreateView binds the views, sets up spacing between rows and
 * installs an empty adapter. loadData refills that adapter on every resume and whenever a
 * new-message event arrives. Each profile comes from the local cache through UserDisplayHelper or,
 * when it is missing there, from the getUserInfo API. Each row is appended as soon as its profile
 * is available. Tapping a row opens ChatActivity for that row's user.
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
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.adapters.ChatListAdapter;
import tv.qualatia.habit.api.ApiClientHolder;
import tv.qualatia.habit.api.models.objs.UserObj;
import tv.qualatia.habit.api.models.responses.MineInfoResponse;
import tv.qualatia.habit.chat.activities.ChatActivity;
import tv.qualatia.habit.chat.utils.UserDisplayHelper;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.managers.callbacks.EventCallback;
import tv.qualatia.habit.utils.refresh.PullToRefreshHelper;
import tv.qualatia.habit.utils.refresh.ScrollRefreshListener;

/**
 * 一对一聊天
 */
public class OneToOneChatFragment extends BaseFragment implements View.OnClickListener, EventCallback {
    @Bind(R.id.content_recycler_view)
    RecyclerView contentRecyclerView;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private PullToRefreshHelper tfptrListViewHelper;
    private ScrollRefreshListener ptrListener;


    /**
     * Overwritten by each fetched profile response, so only the last one is kept.
     */
    private MineInfoResponse mineInfoResponse;
    /**
     * Reassigned to a new one-item list for each emitted row, so it never holds more than the
     * latest row.
     */
    private List<ChatListAdapter.ConversationItem> chats;
    private ChatListAdapter adapter;
    /**
     * Subscription of the current load, which is unsubscribed at the start of the next loadData
     * call.
     */
    private Subscription loading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.content_recycler_view, container, false);
        // Binding must come before setupPTR, which hands the bound recycler view and swipe layout
        // to PullToRefreshHelper; before binding both are null.
        ButterKnife.bind(this, parentView);
        setupPTR();
        // The list starts empty, and rows arrive only through loadData.
        adapter = new ChatListAdapter(getActivity(), new ArrayList<>());
        adapter.setOnClickListener(this);
        contentRecyclerView.setAdapter(adapter);

        return parentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up conversations that changed while another screen was
        // shown, for example after returning from ChatActivity.
        loadData();

    }

    private void initData() {
        Collection<EMConversation> values = EMChatManager.getInstance().getAllConversations().values();
        for (EMConversation conversation : values) {
            ChatListAdapter.ConversationItem item = new ChatListAdapter.ConversationItem();
            item.conversation = conversation;
            ApiClientHolder.getInstance().getApi().getUserInfo(Integer.valueOf(conversation.getUserName()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(apiResultResponse -> {

                    });
        }
    }

    /**
     * Emits one list per single chat conversation, fetching the user info when it is not cached locally.
     */
    final void loadData() {
        // The adapter is null until onCreateView has run. Clearing first makes a reload replace
        // the rows instead of appending to them; the rows of a load still running are dropped.
        if (adapter != null) {
            adapter.getList().clear();
            adapter.notifyDataSetChanged();
        }
        if (loading != null) {
            loading.unsubscribe();
        }
        // No subscribeOn is set, so this loop runs synchronously on the calling thread, which is
        // the main thread when called from onResume and onEvent. It never calls onCompleted, so a
        // load ends only when it is unsubscribed.
        loading = Observable.<List<ChatListAdapter.ConversationItem>>create(subscriber -> {
            for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
                // Only single-user conversations become rows. For example, with A (chat, profile
                // cached), B (group) and C (chat, not cached), A is emitted at once and B is
                // skipped. C appears only after its getUserInfo response, or never if that call
                // fails, because the error is only logged.
                if (conversation.getType() == EMConversation.EMConversationType.Chat) {
                    ChatListAdapter.ConversationItem item = new ChatListAdapter.ConversationItem();
                    item.conversation = conversation;
                    UserObj userObj = UserDisplayHelper.loadUserObj(conversation.getUserName());
                    if (userObj == null) {
                        // The user name is parsed as the numeric user id, so a name that is not a
                        // decimal integer makes Integer.valueOf throw NumberFormatException.
                        addSubscription(ApiClientHolder.getInstance().getApi().getUserInfo(Integer.valueOf(conversation.getUserName()))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(infoResponse -> {
                                                    mineInfoResponse = infoResponse;
                                                    // Caching the profile lets later loads take the
                                                    // synchronous branch below without a network call.
                                                    UserDisplayHelper.saveUserObj(infoResponse.getUserInfo());
                                                    item.user = (infoResponse.getUserInfo());
                                                    chats = new ArrayList<>();
                                                    chats.add(item);
                                                    subscriber.onNext((chats));
                                                },
                                                throwable -> {
                                                    Log.e(TAG, "loadData:", throwable);
                                                }
                                        ));
                    } else {
                        item.user = userObj;
                        chats = new ArrayList<>();
                        chats.add(item);
                        subscriber.onNext((chats));
                    }

                }
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(conversationItems -> {
                    // Each emission is a one-item list, so rows are appended in arrival order:
                    // cached users come first, queued while the loop ran, and fetched users follow
                    // as their responses return.
                    adapter.getList().addAll(conversationItems);
                    adapter.notifyDataSetChanged();
                }, throwable -> {
                    Log.e(TAG, "loadData:", throwable);
                });


    }

    private void setupPTR() {
        ptrListener = new ScrollRefreshListener() {
            @Override
            public void onTFPullDownToRefresh(View refreshView) {

            }

            @Override
            public void onTFPullUpToRefresh(View refreshView) {

            }

            @Override
            public void onScrollUp(int firstVisibleItem) {

            }

            @Override
            public void onScrollDown(int firstVisibleItem) {

            }
        };
        // The listener's callbacks are all empty and the mode is DISABLED; in this class, loads
        // start only from onResume and onEvent.
        tfptrListViewHelper = new PullToRefreshHelper(
                getActivity(),
                contentRecyclerView,
                swipeRefreshLayout
        ).setMode(PullToRefreshHelper.PullMode.DISABLED)
                .setListener(ptrListener);
        contentRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getActivity())
                        .color(0)
                        .sizeResId(R.dimen.view_space_small).build());
    }

    /**
     * Takes no arguments, because the fragment needs no bundle state.
     */
    public static Fragment newInstance() {
        OneToOneChatFragment fragment = new OneToOneChatFragment();
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets contentRecyclerView and swipeRefreshLayout back to null, while the
        // adapter field stays set.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Expects the clicked view to carry the row's UserObj under the R.string.tag_ex key; any
        // other type stored there throws ClassCastException.
        UserObj item = (UserObj) v.getTag(R.string.tag_ex);
        ChatActivity.start(getActivity(), item);
    }

    @Override
    @Subscribe
    public void onEvent(Object event) {
        if (event instanceof EMNotifierEvent) {
            EMNotifierEvent emNotifierEvent = (EMNotifierEvent) event;
            // All other notifier events are ignored.
            if (emNotifierEvent.getEvent() == EMNotifierEvent.Event.EventNewMessage) {
                // isAdded keeps getActivity from being null here. The reload, which clears the
                // rows, is posted to the UI thread because the event may be delivered on another
                // thread.
                if (adapter != null && isAdded()) {
                    getActivity().runOnUiThread(() -> {
                        loadData();
                    });
                }
            }

        }
    }
}
