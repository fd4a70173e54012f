package tv.qualatia.habit.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced forwarder for the get-code text: clickBtn branches on the view it receives.
 */
class RegisterCodeClickListener extends DebouncingOnClickListener {

    final RegisterActivity$$ViewBinder binder;
    final RegisterActivity activity;

    RegisterCodeClickListener(RegisterActivity$$ViewBinder binder, RegisterActivity activity) {

        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {

        activity.clickBtn(view);
    }
}
