/*
 * Click listener that hands every clicked view to the habit fragment's onItemClick, leaving that
 * method to tell the views apart.
 */
package tv.qualatia.habit.fragments;

import android.view.View;

final class HabitViewClickListener implements View.OnClickListener {

    private final HabitFragment fragment;

    private HabitViewClickListener(HabitFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HabitFragment fragment) {
        return new HabitViewClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.onItemClick(v);
    }
}
