package tv.qualatia.habit.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced forwarder for the next button; ForgetPasswordClickListener serves the get-code text,
 * and clickBtn tells the two apart by the view.
 */
class ForgetPasswordNextClickListener extends DebouncingOnClickListener {

    final ForgetPasswordActivity$$ViewBinder binder;
    final ForgetPasswordActivity activity;

    ForgetPasswordNextClickListener(ForgetPasswordActivity$$ViewBinder binder, ForgetPasswordActivity activity) {

        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {

        activity.clickBtn(view);
    }
}
