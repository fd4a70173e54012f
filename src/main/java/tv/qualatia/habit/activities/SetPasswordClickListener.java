/*
 * Debounced click forwarder for the set-password screen: taps that pass ButterKnife's repeat
 * filter go to clickBtn with the tapped view.
 */
package tv.qualatia.habit.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetPasswordClickListener extends DebouncingOnClickListener {

    final SetPasswordActivity$$ViewBinder binder;
    final SetPasswordActivity activity;

    SetPasswordClickListener(SetPasswordActivity$$ViewBinder binder, SetPasswordActivity activity) {

        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {

        activity.clickBtn(view);
    }
}
