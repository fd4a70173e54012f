/*
 * Hands each debounced click to the login activity's clickBtn, passing along the view that was
 * clicked.
 */
package tv.qualatia.habit.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClickBtnListener3 extends DebouncingOnClickListener {
    final LoginActivity$$ViewBinder binder;
    final LoginActivity activity;

    ClickBtnListener3(LoginActivity$$ViewBinder binder,
                      LoginActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickBtn(view);
    }
}
