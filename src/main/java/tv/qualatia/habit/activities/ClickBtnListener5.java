/*
 * Sends a click on to the login activity's clickBtn with the clicked view, once the debouncing
 * base class accepts it.
 */
package tv.qualatia.habit.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClickBtnListener5 extends DebouncingOnClickListener {
    final LoginActivity$$ViewBinder binder;
    final LoginActivity activity;

    ClickBtnListener5(LoginActivity$$ViewBinder binder,
                      LoginActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickBtn(view);
    }
}
