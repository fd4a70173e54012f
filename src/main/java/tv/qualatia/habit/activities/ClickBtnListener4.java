/*
 * Routes a click, after the debouncing base class lets it through, to the login activity's
 * clickBtn with the clicked view.
 */
package tv.qualatia.habit.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClickBtnListener4 extends DebouncingOnClickListener {
    final LoginActivity$$ViewBinder binder;
    final LoginActivity activity;

    ClickBtnListener4(LoginActivity$$ViewBinder binder,
                      LoginActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickBtn(view);
    }
}
