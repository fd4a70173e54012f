/*
 * Lists a chat group's members so the user can pick some, then returns the picks to the host
 * activity. onCreate reads the group id from the arguments. onCreateView binds the views, sets up
 * pull-to-refresh and starts reqData. reqData first reads the group from the chat SDK, then asks
 * the API for member details and passes them to the adapter. Checkbox events reach onEvent, which
 * updates userMap and the menu title. Choosing a menu item turns the selection into a UserName
 * extra and finishes the activity with RESULT_OK.
 */
package tv.qualatia.habit.chat.fragment;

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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import de.greenrobot.event.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.events.UserItem;
import tv.qualatia.habit.adapters.SelectUserAdapter;
import tv.qualatia.habit.api.models.objs.UserObj;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.managers.callbacks.EventCallback;
import tv.qualatia.habit.utils.refresh.PullToRefreshHelper;
import tv.qualatia.habit.utils.refresh.ScrollRefreshListener;

public class SubtractGroupUsersFragment extends BaseFragment implements EventCallback {


    @Bind(R.id.content_recycler_view)
    RecyclerView contentRecyclerView;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    public static final int MOD_Subtract_GROUP_USER = 0x02;

    private ScrollRefreshListener ptrListener;
    private PullToRefreshHelper tfptrListViewHelper;

    private String groupId;
    private SelectUserAdapter adapter;
    private MenuItem menuItem;
    /**
     * Holds the current selection, keyed by the event's getCount value. Checking the same key
     * again replaces its entry instead of adding a second one.
     */
    private Map<Integer, UserObj> userMap = new HashMap<>();

    /**
     * Serializable wrapper that lets the list of selected ids travel as one Intent extra.
     */
    public static class UserName implements Serializable{
        private static long serialVersionUID =271L;
        private List<String> names;

        public UserName(List<String> names) {
            this.names = names;
        }

        public List<String> getNames() {
            return names;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        Bundle bundle = getArguments();
        // If the argument is missing, groupId falls back to an empty string.
        groupId = bundle.getString("groupId", "");
    }

    private ProgressDialog progressDialog;
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_fragment_start_chat, menu);
        // Keeps the first menu item, because onEvent rewrites its title each time the selection
        // changes.
        menuItem = menu.getItem(0);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every selected item leads here, and setResult finishes the host activity before the
        // superclass sees the item.
        setResult();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_recycler_view, container, false);
        ButterKnife.bind(this, view);
        swipeRefreshLayout.setBackgroundResource(R.color.bg_color3);
        progressDialog = new ProgressDialog(getActivity(), R.style.Theme_AppCompat_Light_Dialog);

        setupPTR();
        reqData();
        return view;
    }

    public static Fragment newInstance() {
        Fragment fragment = new SubtractGroupUsersFragment();
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void setupPTR() {
        ptrListener = new ScrollRefreshListener() {
            @Override
            public void onTFPullDownToRefresh(View view) {

            }

            @Override
            public void onTFPullUpToRefresh(View view) {

            }

            @Override
            public void onScrollUp(int dy) {

            }

            @Override
            public void onScrollDown(int dy) {

            }
        };
        // Hands the helper the list and refresh layout in pull-from-end mode, with the listener
        // above.
        tfptrListViewHelper = new PullToRefreshHelper(getActivity(), contentRecyclerView,
                swipeRefreshLayout).setMode(PullToRefreshHelper.PullMode.PULL_FROM_END).setListener(ptrListener);
        // A colour of 0 is fully transparent, so this decoration only adds blank space of
        // view_space_normal between rows.
        RecyclerView.ItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(0).sizeResId(R.dimen.view_space_normal).build();
        contentRecyclerView.addItemDecoration(itemDecoration);
    }

    private void reqData() {
        // The group lookup runs on an io thread. It and the member request deliver on the main
        // thread, where the adapter is touched, and both end with the view.
        addSubscription(Observable
                .create(o -> {
                                // Runs on an io thread because of subscribeOn, and emits whatever
                                // the group manager returns for groupId.
                                final EMGroup emGroup = EMGroupManager.getInstance().getGroup(groupId);
                                o.onNext(emGroup);
                            }
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // If the lookup returns null, it fails this check, so no member request is
                    // sent and the list stays empty.
                    if (o instanceof EMGroup) {
                        EMGroup emGroup = (EMGroup) o;
                        List<String> userNames = emGroup.getMembers();
                        // Joins the member names with a trailing comma, so members a and b become
                        // "a,b,".
                        StringBuffer buffer = new StringBuffer();
                        for (String userName : userNames) {
                            buffer.append(userName + ",");
                        }
                        addSubscription(apiService.getGroupMembers(buffer.toString())
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o1 -> {
                            // Runs on the main thread because of observeOn, so it can touch the
                            // adapter directly.
                            setDataList(o1.getDataList());
                        }, throwable -> {
                            Log.e(TAG, "getGroupMembers: ", throwable);
                        }));
                    }
                }, throwable -> {
                    Log.e(TAG, "loadGroupInfo: ", throwable);
                }));


    }


    private void setDataList(List<UserObj> objs) {
        // The first response creates the adapter and attaches it. A later call appends to the
        // adapter's existing list instead of replacing it.
        if (adapter == null) {
            adapter = new SelectUserAdapter(getActivity(), objs);
            contentRecyclerView.setAdapter(adapter);
        } else {
            adapter.getList().addAll(objs);
        }
        adapter.notifyDataSetChanged();
    }

    private void setResult() {
        Log.d(TAG, "onOptionsItemSelected: add user to group");
        // Turns each selected user into its id as a string. For example, users with ids 5 and 9
        // give ["5","9"], in the map's iteration order.
        UserObj[] objs = userMap.values().toArray(new UserObj[0]);
        List<String> names = new ArrayList<>();
        for (UserObj obj : objs) {
            names.add(obj.getUserId() + "");
        }
        Intent data = new Intent();
        data.putExtra("data", new UserName(names));
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    @Override
    @Subscribe
    public void onEvent(Object obj) {
        // Events of any other type are ignored.
        if (obj instanceof UserItem) {
            UserItem item = (UserItem) obj;
            if (item.isChecked()) {
                // Checking an item adds its user under that count, and unchecking removes it.
                userMap.put(item.getCount(), item.getUser());
            } else {
                userMap.remove(item.getCount());
            }
            if (userMap.size() > 0) {
                // With two users selected, the title becomes the confirm text followed by "(2)".
                // When the last user is unchecked, the plain confirm text comes back.
                String title = getString(R.string.confirm_ok) + "(count)";
                menuItem.setTitle(title.replace("count", "" + userMap.size()));
            } else {
                menuItem.setTitle(R.string.confirm_ok);
            }
        }
    }
}
