/*
 * Fills SetPasswordActivity's toolbar, its two password fields and its finish button from the
 * layout, and attaches a click listener to the finish button; unbind clears the four fields.
 */
package tv.qualatia.habit.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class SetPasswordActivity$$ViewBinder<T extends SetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.et_re_password, "field 'etRePassword'");
    target.etRePassword = finder.castView(view, R.id.et_re_password, "field 'etRePassword'");
    // Only this view gets a listener. It is built with the binder and the target, whose clickBtn
    // runs the password submission.
    view = finder.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'clickBtn'");
    target.btnFinish = finder.castView(view, R.id.btn_finish, "field 'btnFinish'");
    view.setOnClickListener(new SetPasswordClickListener(this, target));
  }

  /**
   * The views keep their listeners after unbind; only the activity's references are dropped.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.etPassword = null;
    target.etRePassword = null;
    target.btnFinish = null;
  }
}
