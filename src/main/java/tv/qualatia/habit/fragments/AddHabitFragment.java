/*
 * Screen for picking a new habit. It titles the activity's action bar from an argument, puts a
 * tap-only search field in the bar, and fills a tabbed view pager with habit types fetched from
 * the API. Creating the view drives everything in order: title, inflate and bind, search field,
 * then the asynchronous type request. The success handler of that request builds the pager adapter
 * and links the tab indicator to it. The options menu's create item opens the habit search screen,
 * and the views are unbound in onDestroyView.
 */
package tv.qualatia.habit.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.viewpagerindicator.TabPageIndicator;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.adapters.HabitTypePagerAdapter;
import tv.qualatia.habit.api.models.responses.HabitTypeResponse;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.views.ClearableEditText;

public class AddHabitFragment extends BaseFragment {

    @Bind(R.id.tabPageIndicator)
    TabPageIndicator tabPageIndicator;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    private HabitTypePagerAdapter adapter;

    private ClearableEditText actionBarEditText;
    private String actionBarTitle;

    public static Fragment newInstance() {
        return new AddHabitFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the create item does not appear.
        setHasOptionsMenu(true);
        // Empty title when the arguments lack action_bar_title. The value is kept so it can be set
        // again each time the view is rebuilt.
        actionBarTitle = getArguments().getString("action_bar_title", "");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_fragment_add_habit, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.create:
                FragmentBridgeActivity.startSearchHabit(getActivity());
                break;
        }
        // The create item still falls through to the superclass result, so this method does not
        // itself report the item as handled.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The action bar belongs to the activity, so the title and custom view are set again
        // whenever this view is recreated.
        applyActionBarTitle();
        View root = inflater.inflate(R.layout.fragment_add_habit, container, false);
        ButterKnife.bind(this, root);
        setupActionBarInput();
        // Requested only after binding, because showTypes writes to viewPager and
        // tabPageIndicator.
        loadTypes();
        return root;
    }

    private void applyActionBarTitle() {
        if (getActivity() instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(actionBarTitle);
            }
        }
    }

    private void setupActionBarInput() {
        if (getActivity() instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowCustomEnabled(true);
                actionBarEditText = new ClearableEditText(getContext());
                actionBarEditText.setBackgroundColor(getActivity().getResources().getColor(R.color.bg_color5));
                actionBarEditText.setHint(R.string.please_input_you_interest_habit_name);
                actionBarEditText.setTextColor(Color.WHITE);
                // ARGB 0x66000000 is black at 0x66 out of 0xFF, about 40% opacity.
                actionBarEditText.setHintTextColor(0x66000000);
                actionBarEditText.setSingleLine();
                // Not focusable, so a tap fires the click listener below instead of opening the
                // keyboard; the field acts as a button.
                actionBarEditText.setFocusable(false);
                int pd = getActivity().getResources().getDimensionPixelSize(R.dimen.size_6);
                actionBarEditText.setPadding(pd, pd, pd, pd);
                actionBarEditText.setOnClickListener(new AddHabitSearchClickListener(this));
                ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                actionBar.setCustomView(actionBarEditText, layout);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void loadTypes() {
        addSubscription(apiService.getHabitTypes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showTypes,
                        this::showLoadTypesError)
        );
    }

    void showTypes(HabitTypeResponse response) {
        Log.d(TAG, "loadAllTypes: " + response.getTypeList().size());
        // A fresh adapter is made on each load. It is built on the child fragment manager, which
        // belongs to this fragment rather than the activity.
        adapter = new HabitTypePagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        adapter.setResponse(response);
        // The indicator reads its tabs from the pager's adapter, so it is linked only after
        // setAdapter; ViewPagerIndicator rejects a pager that has no adapter.
        tabPageIndicator.setViewPager(viewPager);
        tabPageIndicator.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    void showLoadTypesError(Throwable e) {
        // Failure is only logged, and the pager is left without an adapter.
        Log.e(TAG, "loadAllTypes: ", e);
    }
}
