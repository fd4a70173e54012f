/*
 * Debounced click forwarder: ButterKnife's DebouncingOnClickListener filters out rapid repeat
 * taps, and each click that gets through goes to the detail activity's onClick with the tapped
 * view.
 */
package tv.qualatia.habit.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActivityDetailClickListener extends DebouncingOnClickListener {

    final ActivityDetailActivity$$ViewBinder binder;
    final ActivityDetailActivity activity;

    ActivityDetailClickListener(ActivityDetailActivity$$ViewBinder binder, ActivityDetailActivity activity) {

        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {

        activity.onClick(view);
    }
}
