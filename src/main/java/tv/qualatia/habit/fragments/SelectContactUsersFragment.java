/*
 * Lets the user pick contacts from their followers and then either open a chat or return the picks
 * to the caller, depending on the mode read from the arguments. Followers are fetched once when
 * the view is built and shown in a list whose header row opens the group chat screen. Each check
 * or uncheck arrives as a UserItem event, which updates the shared selectedUsers map and the count
 * in the confirm menu title. Pressing the menu reads that map: mode 0 starts a one-to-one chat or
 * first creates a group, and mode 1 returns the user ids as an activity result.
 */
package tv.qualatia.habit.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;

import de.greenrobot.event.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.adapters.SelectUserAdapter;
import tv.qualatia.habit.api.models.objs.FollowerObj;
import tv.qualatia.habit.api.models.objs.UserObj;
import tv.qualatia.habit.api.models.responses.FollowerResponse;
import tv.qualatia.habit.chat.activities.ChatActivity;
import tv.qualatia.habit.events.UserItem;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.managers.callbacks.EventCallback;
import tv.qualatia.habit.utils.SessionUtils;
import tv.qualatia.habit.utils.refresh.PullToRefreshHelper;
import tv.qualatia.habit.utils.refresh.ScrollRefreshListener;

public class SelectContactUsersFragment extends BaseFragment implements View.OnClickListener, EventCallback {

    @Bind(R.id.content_recycler_view)
    RecyclerView contentRecyclerView;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private SelectUserAdapter userAdapter;
    private ScrollRefreshListener refreshCallback;
    private PullToRefreshHelper refreshHelper;
    /**
     * Selected users keyed by UserItem.getCount(); checking the same key twice keeps one entry, so
     * the map size is the number shown in the menu title.
     */
    private Map<Integer, UserObj> selectedUsers = new HashMap<>();
    /**
     * 确定联系人模式
     * 1：选择邀请加入组的联系人
     */
    private int mode = 0;
    private ProgressDialog progressDialog;
    /**
     * First item of the inflated menu; onEvent rewrites its title, so it must be set before any
     * selection event arrives.
     */
    private MenuItem confirmMenuItem;

    public SelectContactUsersFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu is not called and confirmMenuItem stays
        // null.
        setHasOptionsMenu(true);
        Bundle arguments = getArguments();
        // 0, which is also the value when the key is absent, starts a chat; 1 returns the
        // selection to the calling activity.
        mode = arguments.getInt("selectUserAddToGroup", 0);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_fragment_start_chat, menu);
        confirmMenuItem = menu.getItem(0);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action depends only on mode, not on which item was chosen; a mode other than 0 or 1
        // does nothing here.
        switch (mode) {
            case 0:
                startChat();
                break;
            case 1:
                addUsersToGroup();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.content_recycler_view, container, false);
        ButterKnife.bind(this, rootView);
        swipeRefreshLayout.setBackgroundResource(R.color.bg_color3);
        // Shown only while startChat creates a group, and dismissed by either group callback.
        progressDialog = new ProgressDialog(getActivity(), R.style.Theme_AppCompat_Light_Dialog);
        initRecyclerView();
        loadFollowers();
        return rootView;
    }

    public static Fragment newInstance() {
        return new SelectContactUsersFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void initRecyclerView() {
        refreshCallback = new SelectContactRefreshListener(this);
        refreshHelper = new PullToRefreshHelper(getActivity(), contentRecyclerView, swipeRefreshLayout)
                .setMode(PullToRefreshHelper.PullMode.DISABLED)
                .setListener(refreshCallback);
        contentRecyclerView.addItemDecoration(
                new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity())
                        .color(0)
                        .sizeResId(R.dimen.view_space_normal)
                        .build());
    }

    private void loadFollowers() {
        // One request with fixed arguments 0 and 500. Results are observed on the main thread
        // because showUsers touches views, and the request ends with the view.
        addSubscription(apiService.getFollowers(
                SessionUtils.getUserId(), "", 0, 500)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFollowerResponse, this::onFollowersError));
    }

    private void onFollowerResponse(FollowerResponse response) {
        handleFollowerResponse(response);
    }

    void onFollowersError(Throwable e) {
        Log.e(TAG, "getFans", e);
    }

    void handleFollowerResponse(FollowerResponse response) {
        // Keeps only the user part of each follower, in server order; an empty list still reaches
        // showUsers and gives an adapter with just the header.
        List<FollowerObj> dataList = response.getDataList();
        List<UserObj> users = new ArrayList<>();
        for (FollowerObj data : dataList) {
            users.add(data.getUserInfo());
        }
        showUsers(users);
    }

    private void showUsers(List<UserObj> users) {
        // The first batch creates the adapter and its header; later batches are appended to the
        // adapter's own list. For example, 3 users followed by 2 more give 5 rows plus the header.
        if (userAdapter == null) {
            userAdapter = new SelectUserAdapter(getActivity(), users);
            userAdapter.addHeaderView(createHeaderView());
            contentRecyclerView.setAdapter(userAdapter);
        } else {
            userAdapter.getList().addAll(users);
        }
        userAdapter.notifyDataSetChanged();
    }

    private View createHeaderView() {
        View headerView = getActivity().getLayoutInflater().inflate(R.layout.header_tochat, null);
        headerView.setOnClickListener(this);
        return headerView;
    }

    private void addUsersToGroup() {
        Log.d(TAG, "onOptionsItemSelected: add user to group");
        // Id order follows the HashMap, not the order in which users were checked; with nothing
        // selected the caller gets an empty list under the "data" extra.
        UserObj[] users = selectedUsers.values().toArray(new UserObj[0]);
        List<String> userIds = new ArrayList<>();
        for (UserObj user : users) {
            userIds.add(user.getUserId() + "");
        }
        Intent data = new Intent();
        data.putExtra("data", new UserIdList(userIds));
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    private void startChat() {
        // One selected user opens a direct chat at once. Two or more need a group first, and that
        // blocking call runs on an io thread.
        if (selectedUsers.size() > 0) {
            if (selectedUsers.size() == 1) {
                UserObj[] users = selectedUsers.values().toArray(new UserObj[0]);
                ChatActivity.start(getActivity(), users[0]);
                getActivity().finish();

            } else {
                progressDialog.show();
                Observable.create(this::createGroup)
                        .subscribeOn(Schedulers.io())
                        .subscribe(this::onGroupCreated, this::onGroupCreateError);
            }
        } else {
            Toast.makeText(getActivity(), "至少选择一个联系人", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs on the io thread chosen in startChat. Ids become strings for the group API, and the
     * group is created public with the fixed name and description and noApprove false. The new
     * group goes to onGroupCreated and an EaseMobException goes to onGroupCreateError.
     */
    void createGroup(Subscriber subscriber) {
        UserObj[] users = selectedUsers.values().toArray(new UserObj[0]);
        String[] userIds = new String[users.length];
        for (int i = 0; i < users.length; i++) {
            userIds[i] = (users[i].getUserId() + "");
        }
        try {
            String groupName = "群聊";
            String desc = "群简介";
            boolean noApprove = false;
            EMGroup group = EMGroupManager.getInstance().createPublicGroup(groupName, desc, userIds, noApprove);
            subscriber.onNext(group);
        } catch (EaseMobException e) {
            Log.e(TAG, "onOptionsItemSelected: ", e);
            subscriber.onError(e);
        }
    }

    void onGroupCreated(Object obj) {
        progressDialog.dismiss();
        EMGroup group = (EMGroup) obj;
        // Opens the new group's chat as the current user and closes the picker.
        ChatActivity.start(getActivity(), SessionUtils.getCurrentUser(), group.getGroupId());
        getActivity().finish();
    }

    void onGroupCreateError(Throwable e) {
        // Only the dialog is dismissed; the selection stays intact, so the user can press the menu
        // again.
        progressDialog.dismiss();
    }

    @Override
    @Subscribe
    public void onEvent(Object obj) {
        if (obj instanceof UserItem) {
            UserItem userItem = (UserItem) obj;
            if (userItem.isChecked()) {
                // Checking adds or replaces the user under its count key; unchecking removes that
                // key, which does nothing if the key is absent.
                selectedUsers.put(userItem.getCount(), userItem.getUser());
            } else {
                selectedUsers.remove(userItem.getCount());
            }
            if (selectedUsers.size() > 0) {
                String title = getString(R.string.confirm_ok);
                String countPlaceholder = "(count)";
                // Puts the size into "(count)": with 3 users selected the title becomes the
                // confirm_ok text followed by (3). With none selected the plain text is restored.
                title += countPlaceholder.replace("count", selectedUsers.size() + "");
                confirmMenuItem.setTitle(title);
            } else {
                confirmMenuItem.setTitle(R.string.confirm_ok);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the list header registers this listener, so every click here comes from the header.
        FragmentBridgeActivity.startGroupChat(getActivity());
    }

    /**
     * Serializable wrapper that lets the id list travel in an Intent extra; it holds the list it
     * is given, not a copy.
     */
    public static class UserIdList implements Serializable {
        private static long serialVersionUID = 271L;
        private List<String> userIds;

        public UserIdList(List<String> userIds) {
            this.userIds = userIds;
        }

        public List<String> getUserIds() {
            return userIds;
        }

    }
}
