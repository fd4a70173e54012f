/*
 * Click handler that opens the habit search screen through FragmentBridgeActivity, using the
 * fragment's current activity as the starting context.
 */
package tv.qualatia.habit.fragments;

import android.view.View;

import tv.qualatia.habit.activities.FragmentBridgeActivity;

class AddHabitSearchClickListener implements View.OnClickListener {

    final AddHabitFragment fragment;

    AddHabitSearchClickListener(AddHabitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FragmentBridgeActivity.startSearchHabit(fragment.getActivity());
    }
}
