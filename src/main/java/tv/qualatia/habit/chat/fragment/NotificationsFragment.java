/*
 * Shows a list of messages and opens a related screen when one is tapped. onCreateView binds the
 * views and sets up a pull-to-refresh helper with pulling disabled. It then attaches a new adapter
 * and loads the list once from the API. Results arrive on the main thread and are appended to the
 * adapter. Clicks are routed by the message's type.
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

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.adapters.ChatMessageAdapter;
import tv.qualatia.habit.api.models.objs.MessageObj;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.utils.refresh.PullToRefreshHelper;
import tv.qualatia.habit.utils.refresh.ScrollRefreshListener;

public class NotificationsFragment extends BaseFragment implements
        View.OnClickListener {

    @Bind(R.id.content_recycler_view)
    RecyclerView contentRecyclerView;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private PullToRefreshHelper tfptrListViewHelper;
    /**
     * A new adapter is built in each onCreateView, so loadData appends to an empty list for every
     * new view.
     */
    private ChatMessageAdapter adapter;
    private ScrollRefreshListener ptrListener;

    public static Fragment newInstance() {
        NotificationsFragment fragment = new NotificationsFragment();
        return fragment;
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

        // Needs only the bound views, so it can run before the adapter exists.
        setupPTR();
        adapter = new ChatMessageAdapter(getActivity(), new ArrayList<MessageObj>());
        adapter.setOnClickListener(this);
        contentRecyclerView.setAdapter(adapter);
        // The only load. Nothing in this fragment reloads later, so the list shows what this one
        // request returned.
        loadData();
        return rootView;
    }

    private void loadData() {
        // Passes 1 to queryMessageList, runs the request on an io thread and handles results on
        // the main thread. The subscription is handed to BaseFragment's addSubscription.
        addSubscription(apiService.queryMessageList(1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                    // Appends rather than replaces. Since each view loads once, rows are not
                    // doubled. Errors are only logged and leave the list empty.
                    adapter.getList().addAll(response.getDataList());
                    adapter.notifyDataSetChanged();
                }, e -> Log.e(TAG, "queryMessageList:", e)));
    }

    private void setupPTR() {
        // Every callback is empty, so pulls and scrolls trigger nothing.
        ptrListener = new ScrollRefreshListener() {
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
        };
        tfptrListViewHelper = new PullToRefreshHelper(getActivity(),
                contentRecyclerView, swipeRefreshLayout)
                .setMode(PullToRefreshHelper.PullMode.DISABLED).setListener(ptrListener);

        // A transparent divider sized by R.dimen.view_space_small, so rows are separated by a
        // blank gap.
        contentRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).color(0)
                .sizeResId(R.dimen.view_space_small).build());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // The MessageObj is stored on the clicked view under the R.string.tag key. A view without
        // it does nothing.
        MessageObj obj = (MessageObj) v.getTag(R.string.tag);
        if (obj != null) {
            // Types 1 and 2 open record details for the message's data id, and type 4 opens the
            // message's user info. Any other type does nothing.
            switch (obj.getType()) {
                case 1:
                case 2:
                    FragmentBridgeActivity.startRecordDetails(getActivity(), obj.getDataId());
                    break;
                case 4:
                    FragmentBridgeActivity.startUserInfo(getActivity(), obj.getUserInfo());
                    break;
            }
        }
    }
}
