/*
 * Debounced click forwarder for the forgot-password screen: taps that pass ButterKnife's repeat
 * filter are handed to the activity's clickBtn together with the tapped view.
 */
package tv.qualatia.habit.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPasswordClickListener extends DebouncingOnClickListener {

    final ForgetPasswordActivity$$ViewBinder binder;
    final ForgetPasswordActivity activity;

    ForgetPasswordClickListener(ForgetPasswordActivity$$ViewBinder binder, ForgetPasswordActivity activity) {

        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {

        activity.clickBtn(view);
    }
}
