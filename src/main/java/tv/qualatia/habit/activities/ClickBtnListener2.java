/*
 * Forwards a click that passes the debouncing base class to the login activity's clickBtn, with
 * the clicked view unchanged.
 */
package tv.qualatia.habit.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClickBtnListener2 extends DebouncingOnClickListener {
    final LoginActivity$$ViewBinder binder;
    final LoginActivity activity;

    ClickBtnListener2(LoginActivity$$ViewBinder binder,
                      LoginActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickBtn(view);
    }
}
