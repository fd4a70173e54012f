package tv.qualatia.habit.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Has the same target as ForgetPasswordClickListener for another bound view; clickBtn tells the
 * two apart by the view.
 */
class ForgetPasswordSecondClickListener extends DebouncingOnClickListener {

    final ForgetPasswordActivity$$ViewBinder binder;
    final ForgetPasswordActivity activity;

    ForgetPasswordSecondClickListener(ForgetPasswordActivity$$ViewBinder binder, ForgetPasswordActivity activity) {

        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {

        activity.clickBtn(view);
    }
}
