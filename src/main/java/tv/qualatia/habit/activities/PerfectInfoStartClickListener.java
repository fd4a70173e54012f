/*
 * Passes each click that gets through the base class's debouncing to
 * PerfectInfoActivity.clickStart, along with the tapped view.
 */
package tv.qualatia.habit.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced forwarder for the start button to clickStart.
 */
class PerfectInfoStartClickListener extends DebouncingOnClickListener {

    final PerfectInfoActivity$$ViewBinder binder;
    final PerfectInfoActivity activity;

    PerfectInfoStartClickListener(PerfectInfoActivity$$ViewBinder binder, PerfectInfoActivity activity) {

        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {

        // The base class decides whether this runs at all; no further check is made here.
        activity.clickStart(view);
    }
}
