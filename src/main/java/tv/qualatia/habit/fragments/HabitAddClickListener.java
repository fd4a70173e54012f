/*
 * Click handler that opens the add-habit screen from the fragment's hosting activity.
 */
package tv.qualatia.habit.fragments;

import android.view.View;

import tv.qualatia.habit.activities.FragmentBridgeActivity;

class HabitAddClickListener implements View.OnClickListener {
    final HabitFragment fragment;

    HabitAddClickListener(HabitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // getActivity is read at click time, so the fragment must still be attached.
        FragmentBridgeActivity.startAddHabit(fragment.getActivity());
    }
}
