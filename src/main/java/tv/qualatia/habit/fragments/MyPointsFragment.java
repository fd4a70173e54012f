/*
 * Inflates the points layout and puts the "value" argument into its point text. onCreateView asks
 * for an options menu, so the framework then calls onCreateOptionsMenu, which adds the detail
 * menu, and onOptionsItemSelected reacts to its btn_detail item.
 */
package tv.qualatia.habit.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.fragments.base.BaseFragment;

/**
 * Shows the point total handed over as "value"; the detail item opens the points list.
 */
public class MyPointsFragment extends BaseFragment {

    public static Fragment newInstance() {
        return new MyPointsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_points, container, false);
        ((TextView) view.findViewById(R.id.tv_point)).setText(getArguments().getString("value"));
        // Without this call the framework never calls onCreateOptionsMenu for this fragment, and
        // the detail item would not appear.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_setting_detail, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.btn_detail) {
            FragmentBridgeActivity.startPoints(getActivity());
        }
        // The super result is returned even after btn_detail was handled, so this method does not
        // report the click as consumed.
        return super.onOptionsItemSelected(item);
    }
}
