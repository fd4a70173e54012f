/*
 * Passes a click on to the login activity's clickBtn, with the clicked view as the argument, once
 * the debouncing base class has let the click through.
 */
package tv.qualatia.habit.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClickBtnListener1 extends DebouncingOnClickListener {
  final LoginActivity$$ViewBinder binder;
  final LoginActivity activity;

  ClickBtnListener1(LoginActivity$$ViewBinder binder,
      LoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickBtn(view);
  }
}
