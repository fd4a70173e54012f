/*
 * Shows a list of chat messages fetched from the API in a RecyclerView and opens a question detail
 * screen when an item is tapped. onCreateView binds the views, sets up the pull-to-refresh helper
 * in disabled mode, installs an adapter that starts with an empty list, and then starts the single
 * load. The load runs on the io scheduler and hands its result back on the main thread, where it
 * is appended to the adapter's list. The fragment itself is the adapter's click listener, and it
 * reads the tapped message from the view tag.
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

public class ExpertResponseFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.content_recycler_view)
    RecyclerView contentRecyclerView;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private PullToRefreshHelper tfptrListViewHelper;
    private ScrollRefreshListener ptrListener;

    private ChatMessageAdapter adapter;

    public static Fragment newInstance() {
        ExpertResponseFragment fragment = new ExpertResponseFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_recycler_view, container, false);
        // Binding has to come before setupPTR and setAdapter, because both read the bound view
        // fields.
        ButterKnife.bind(this, view);

        setupPTR();
        // A new adapter with an empty list is made each time the view is created, so a recreated
        // view starts empty before loadData appends to it.
        adapter = new ChatMessageAdapter(getActivity(), new ArrayList<>());
        adapter.setOnClickListener(this);
        contentRecyclerView.setAdapter(adapter);

        // loadData must run after the adapter is assigned, because its callback writes into
        // adapter.getList().
        loadData();
        return view;
    }

    private void loadData() {
        // The 2 passed to queryMessageList is a fixed query argument. The subscription is handed
        // to addSubscription rather than kept in a field.
        addSubscription(apiService.queryMessageList(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Results are appended, not substituted, so every successful load adds its
                    // items after any already in the list.
                    adapter.getList().addAll(response.getDataList());
                    adapter.notifyDataSetChanged();
                }, throwable -> {
                    // On failure the error is only logged, and the list keeps whatever it held
                    // before.
                    Log.e(TAG, "queryMessageList:", throwable);
                }));
    }

    private void setupPTR() {
        // Every callback here is empty, so pull, load-more and scroll events cause no action.
        ptrListener = new ScrollRefreshListener() {
            @Override
            public void onTFPullDownToRefresh(View refreshView) {

            }

            @Override
            public void onTFPullUpToRefresh(View refreshView) {

            }

            @Override
            public void onScrollUp(int delta) {

            }

            @Override
            public void onScrollDown(int delta) {

            }
        };
        // The DISABLED mode means neither pull gesture triggers a refresh.
        tfptrListViewHelper = new PullToRefreshHelper(getActivity(), contentRecyclerView, swipeRefreshLayout).setMode(PullToRefreshHelper.PullMode.DISABLED).setListener(ptrListener);
        // A color of 0 is fully transparent, so the divider adds only vertical spacing of
        // view_space_small between items.
        contentRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).color(0).sizeResId(R.dimen.view_space_small).build());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the bound fields after the view is destroyed stops the fragment from holding on
        // to the old views.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // The cast assumes any tag stored under R.string.tag is a MessageObj. Views with no such
        // tag are ignored.
        MessageObj messageObj = (MessageObj) v.getTag(R.string.tag);
        if (messageObj != null) {
            FragmentBridgeActivity.startQuestionDetailById(getActivity(), messageObj.getDataId());
        }
    }
}
