/*
 * Shows a list of people with a search box above it. On each resume it loads group members into a
 * UserAdapter, with PullToRefreshHelper driving the refresh spinner and pull mode. Submitting a
 * search swaps the list to a new MemberAdapter holding the results. Taps from both adapters reach
 * onClick, which reads the person from the view's tag and opens their profile through
 * FragmentBridgeActivity. A share dialog is also built whenever the view is created.
 */
package tv.qualatia.habit.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewStubCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.framework.ShareSDK;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.adapters.MemberAdapter;
import tv.qualatia.habit.adapters.UserAdapter;
import tv.qualatia.habit.api.models.objs.MemberObj;
import tv.qualatia.habit.api.models.objs.UserObj;
import tv.qualatia.habit.api.models.responses.GroupMemberResponse;
import tv.qualatia.habit.api.models.responses.MemberResponse;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.utils.ImageCacheHelper;
import tv.qualatia.habit.utils.refresh.PullToRefreshHelper;
import tv.qualatia.habit.utils.refresh.ScrollRefreshListener;
import tv.qualatia.habit.views.ShareDialog;

public class AddFriendFragment extends BaseFragment implements View.OnClickListener, SearchView.OnQueryTextListener {

    @Bind(R.id.vs_joined_header)
    ViewStubCompat vsJoinedHeader;
    @Bind(R.id.content_recycler_view)
    RecyclerView contentRecyclerView;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.search_view)
    SearchView searchView;

    ShareDialog shareDialog;

    private UserAdapter userAdapter;
    /**
     * Read from the "type" argument and 0 when absent. onCreate calls getArguments directly, so an
     * arguments bundle must be supplied.
     */
    private int type = 0;

    public static Fragment newInstance() {
        return new AddFriendFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt("type", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_add_friend, container, false);
        ButterKnife.bind(this, view);

        searchView.setQueryHint("搜索");
        searchView.setOnQueryTextListener(this);
        searchView.setIconifiedByDefault(false);

        // setupList must run after ButterKnife.bind, because it uses the bound recycler and
        // refresh views.
        setupList();
        userAdapter = new UserAdapter(getActivity(), new ArrayList<>());
        userAdapter.setOnClickListener(this);
        contentRecyclerView.setAdapter(userAdapter);

        // The SDK is initialised before createShareDialog builds the dialog.
        ShareSDK.initSDK(getActivity());
        createShareDialog();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, so coming back to the screen reloads the list. page stays 1
        // here, so showUsers clears the old rows before adding.
        loadFriends(page);
    }

    protected void setupList() {
        loadListener = new AddFriendRefreshListener(this);
        // Starts in pull-from-end mode. The load callbacks later switch the mode based on whether
        // the server reports more.
        pullLoader = new PullToRefreshHelper(getActivity(), contentRecyclerView, swipeRefreshLayout)
                .setMode(PullToRefreshHelper.PullMode.PULL_FROM_END)
                .setListener(loadListener);
        // The divider is transparent, with the small view spacing as its height, so rows are only
        // spaced apart.
        contentRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity())
                .color(0)
                .sizeResId(R.dimen.view_space_small)
                .build());
    }

    int page = 1;

    void loadFriends(int page) {
        addSubscription(apiService.getGroupMembers()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onGroupMembersLoaded,
                        this::onGroupMembersError));
    }

    /**
     * Shows the members and ends the refresh spinner. It keeps pull-from-end while more() is true
     * and otherwise switches to pull-from-start.
     */
    void onGroupMembersLoaded(GroupMemberResponse response) {
        showUsers(response.getDataList());
        pullLoader.onRefreshComplete();
        pullLoader.setMode(response.more() ? PullToRefreshHelper.PullMode.PULL_FROM_END : PullToRefreshHelper.PullMode.PULL_FORM_START);
    }

    void onGroupMembersError(Throwable throwable) {
        pullLoader.onRefreshComplete();
        Log.e(TAG, "reqData: ", throwable);
    }

    /**
     * With page 1 the old rows are cleared first, so a reload replaces the list instead of
     * repeating it. On any other page the rows would be appended.
     */
    private void showUsers(List<UserObj> serverUserLists) {
        if (page == 1) {
            userAdapter.getList().clear();
        }
        userAdapter.getList().addAll(serverUserLists);
        userAdapter.notifyDataSetChanged();
    }

    private ScrollRefreshListener loadListener;
    private PullToRefreshHelper pullLoader;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_follow:
                // A fl_follow view must hold a MemberObj under tag_ex, and a fl_users view a
                // UserObj. With no tag the tap does nothing.
                MemberObj memberObj = (MemberObj) v.getTag(R.string.tag_ex);
                if (memberObj != null) {
                    FragmentBridgeActivity.startUserInfo(v.getContext(), memberObj.getUserInfo());
                }
                break;

            case R.id.fl_users:
                UserObj userObj = (UserObj) v.getTag(R.string.tag_ex);
                if (userObj != null) {
                    FragmentBridgeActivity.startUserInfo(v.getContext(), userObj);
                }
                break;
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        searchUsers(query);
        // Returning false lets the SearchView go on with its default submit handling after the
        // search starts.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing alone triggers nothing; only a submit searches.
        return false;
    }

    protected void searchUsers(String query) {
        addSubscription(this.apiService.searchMembers(query)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onMembersLoaded,
                        this::onMembersError));
    }

    /**
     * Pull loading is turned off once the results report no more pages.
     */
    void onMembersLoaded(MemberResponse response) {
        showMembers(response.getDataList());
        pullLoader.onRefreshComplete();
        pullLoader.setMode(response.more() ? PullToRefreshHelper.PullMode.PULL_FROM_END : PullToRefreshHelper.PullMode.DISABLED);
    }

    void onMembersError(Throwable throwable) {
        Log.e(TAG, "reqData: ", throwable);
    }

    private MemberAdapter memberAdapter;

    private void showMembers(List<MemberObj> memberObjs) {
        // A new adapter is made for every search, so results replace the shown list rather than
        // extend it. The recycler keeps this adapter until onCreateView runs again.
        memberAdapter = new MemberAdapter(getActivity(), memberObjs);
        memberAdapter.setClickListener(this);
        contentRecyclerView.setAdapter(memberAdapter);
    }
    /**
     * The share content is a fixed text and a download link, plus cached file paths from
     * ImageCacheHelper for the launcher icon and a share picture.
     */
    private void createShareDialog() {
        shareDialog = new ShareDialog(getActivity());
        shareDialog.setShareContent(
                "习惯宝，让家庭充满和谐，让教育充满温馨。",
                "习惯宝，让家庭充满和谐，让教育充满温馨。",
                ImageCacheHelper.getCachedImagePath(getActivity(), R.mipmap.ic_launcher),
                ImageCacheHelper.getCachedImagePath(getActivity(), R.drawable.setting_sina_share_img),
                "http://h5.app.example/actives/fireDownload"
        );
    }
}
