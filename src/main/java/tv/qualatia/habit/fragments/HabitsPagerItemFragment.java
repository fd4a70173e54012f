/*
 * Shows one habit type's habits as a paged list. Each onResume reloads page 1. A reply for page 1
 * replaces the list and any other page is appended, while the reply's more flag switches the
 * pull-up mode on or off; a failed later page moves the page field back by one. Tapping an item
 * opens its detail screen, and a long press vibrates, pulses the item and offers a delete dialog.
 * The refresh listener and the delete listener both receive this fragment.
 */
package tv.qualatia.habit.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.adapters.HabitsAdapter;
import tv.qualatia.habit.api.models.objs.HabitObj;
import tv.qualatia.habit.api.models.objs.HabitTypeObj;
import tv.qualatia.habit.api.models.responses.HabitsResponse;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.utils.SessionUtils;
import tv.qualatia.habit.utils.refresh.PullToRefreshHelper;
import tv.qualatia.habit.utils.refresh.ScrollRefreshListener;

public class HabitsPagerItemFragment extends BaseFragment implements View.OnClickListener, View.OnLongClickListener{

    private static final String FRAGMENT_TYPE = "type";

    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.content_recycler_view)
    RecyclerView contentRecyclerView;

    PullToRefreshHelper refreshHelper;
    ScrollRefreshListener pullListener;

    private HabitTypeObj habitType;
    private HabitsAdapter adapter;

    AlertDialog deleteDialog;

    /**
     * Current page, the one the next pull-up moves on from.
     */
    int page = 1;

    /**
     * The habit type travels as a serializable argument, so it comes back with the fragment when
     * it is recreated; onCreate reads it back under the same key.
     */
    public static BaseFragment newInstance(HabitTypeObj habitType) {
        HabitsPagerItemFragment fragment = new HabitsPagerItemFragment();
        Bundle args = new Bundle();
        args.putSerializable(FRAGMENT_TYPE, habitType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        habitType = (HabitTypeObj) getArguments().getSerializable(FRAGMENT_TYPE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.content_recycler_view, container, false);
        ButterKnife.bind(this, root);

        swipeRefreshLayout.setBackgroundColor(getResources()
                .getColor(R.color.bg_color2));
        initRefreshHelper();

        // The adapter starts empty, and showHabits fills it through the adapter's own list.
        adapter = new HabitsAdapter(getActivity(), new ArrayList<>());
        adapter.setClickListener(this);
        adapter.setLongClickListener(this);
        contentRecyclerView.setAdapter(adapter);

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opening or returning to the screen starts from the first page, so the list is replaced
        // rather than appended.
        page = 1;
        loadHabits(1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    //region load and refresh data

    private void initRefreshHelper() {
        pullListener = new HabitsPagerRefreshListener(this);
        // Starts in PULL_FROM_END mode; onHabitsLoaded later switches between that mode and
        // DISABLED.
        refreshHelper = new PullToRefreshHelper(getActivity(),
                contentRecyclerView, swipeRefreshLayout)
                .setMode(PullToRefreshHelper.PullMode.PULL_FROM_END)
                .setListener(pullListener);
        refreshHelper.setup();

        // Color 0 is fully transparent, so the divider only adds a gap of view_space_small between
        // items.
        contentRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity())
                .color(0)
                .sizeResId(R.dimen.view_space_small)
                .build());
    }

    /**
     * The parameter shadows the page field. The lambda captures the parameter, so each reply is
     * handled with the page it asked for even if the field has moved on since.
     */
    void loadHabits(int page) {
        swipeRefreshLayout.setRefreshing(true);
        Subscription subscription =
                apiService.getHabits(SessionUtils.getUserId(), 0, habitType.getId(), "", page)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> onHabitsLoaded(response, page),
                                this::handleLoadHabitsError);

        addSubscription(subscription);
    }

    void onHabitsLoaded(HabitsResponse response, int loadedPage) {
        showHabits(response.getHabitList(), loadedPage);
        // When the server reports no more pages, the helper is disabled and no further pull-up
        // requests a page. The next onResume reloads page 1 and sets the mode again from its
        // reply.
        refreshHelper.setMode(response.more() ?
                PullToRefreshHelper.PullMode.PULL_FROM_END :
                PullToRefreshHelper.PullMode.DISABLED);
        refreshHelper.onRefreshComplete();
    }

    void handleLoadHabitsError(Throwable throwable) {
        Log.e(TAG, "reqData: ", throwable);
        refreshHelper.onRefreshComplete();
        // A failed next page is asked for again by the next pull-up.
        if (page > 1) {
            page--;
        }
    }

    private void showHabits(List<HabitObj> habitObjList, int loadedPage) {
        // Decides by the page that was asked for, not by the field page, which a pull-up may have
        // moved on before a page-1 reply comes in.
        if (loadedPage == 1) {
            adapter.getList().clear();
            adapter.getList().addAll(habitObjList);
        } else {
            adapter.getList().addAll(habitObjList);
        }
        adapter.notifyDataSetChanged();
    }

    //endregion

    //region on click
    @Override
    public void onClick(View v) {
        // Views without a HabitObj under tag_ex are ignored; the type id goes to the detail screen
        // along with the habit.
        HabitObj habit = (HabitObj) v.getTag(R.string.tag_ex);
        if (habit != null) {
            FragmentBridgeActivity.startHabitDetailForUser(getActivity(), habit, habitType.getId());
        }
    }
    //endregion

    //region on long click
    @Override
    public boolean onLongClick(View v) {
        Vibrator vibrator = (Vibrator)getActivity()
                .getSystemService(Activity.VIBRATOR_SERVICE);
        // The pattern {0, 100} vibrates for 100 ms with no delay before it, and -1 plays it only
        // once.
        vibrator.vibrate(new long[]{0, 100}, -1);

        // Scales the item from 100% to 110% around its centre for 200 ms; no fill-after is set, so
        // it snaps back when done.
        ScaleAnimation scaleAnim = new ScaleAnimation(1.0f, 1.1f,
                1.0f, 1.1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setDuration(200);

        v.startAnimation(scaleAnim);

        HabitObj habit = (HabitObj) v.getTag(R.string.tag_ex);
        if (habit != null) {
            // The dialog is kept in deleteDialog, and its only content is the view built by
            // createDeleteView.
            deleteDialog = new AlertDialog.Builder(getActivity())
                    .setView(createDeleteView(habit))
                    .show();
        }
        // Returning true consumes the long press, so the click listener does not also fire and
        // open the detail screen.
        return true;
    }
    private View createDeleteView(HabitObj habit) {
        // The parent is null because the AlertDialog adds the view itself; the delete text hands
        // this fragment and the habit to its listener.
        View rootView = View.inflate(getActivity(), R.layout.menu_delete, null);
        TextView btnDelete = (TextView) rootView.findViewById(R.id.tv_delete);
        btnDelete.setOnClickListener(new HabitDeleteClickListener(this, habit));
        return rootView;
    }
    //endregion
}
