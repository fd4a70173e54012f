/*
 * Click listener that forwards every view click to the detail fragment's own onClick, so that
 * method can tell buttons apart only by the view it receives.
 */
package tv.qualatia.habit.fragments;

import android.view.View;

final class HabitDetailClickListener implements View.OnClickListener {

    private final HabitDetailFragment fragment;

    private HabitDetailClickListener(HabitDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HabitDetailFragment fragment) {
        return new HabitDetailClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.onClick(v);
    }
}
