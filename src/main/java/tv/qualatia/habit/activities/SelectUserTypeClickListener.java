/*
 * Debounced click forwarder: taps that pass ButterKnife's repeat filter go to the user-type
 * activity's clickAccept with the tapped view, whichever view was bound.
 */
package tv.qualatia.habit.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectUserTypeClickListener extends DebouncingOnClickListener {

    final SelectUserTypeActivity$$ViewBinder binder;
    final SelectUserTypeActivity activity;

    SelectUserTypeClickListener(SelectUserTypeActivity$$ViewBinder binder, SelectUserTypeActivity activity) {

        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {

        activity.clickAccept(view);
    }
}
