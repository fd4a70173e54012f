/*
 * Fills RegisterActivity's view fields from the inflated layout and attaches click listeners to
 * the code-request and register controls, while unbind reverses only the field part. bind must run
 * after the layout is set, because every lookup is required and fails when its id is absent.
 */
package tv.qualatia.habit.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks the view up, using the quoted text to describe the field in ButterKnife's
    // error message, then casts it into the target's field, whose declared type gives the cast.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'clickBtn'");
    target.tvGetCode = finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'");
    // The listener is given both this binder and the target, so a tap can reach the target's
    // clickBtn, which switches on the view id.
    view.setOnClickListener(new RegisterCodeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.et_re_password, "field 'etRePassword'");
    target.etRePassword = finder.castView(view, R.id.et_re_password, "field 'etRePassword'");
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'clickBtn'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    view.setOnClickListener(new RegisterSubmitClickListener(this, target));
  }

  /**
   * Only the fields are cleared; listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etPassword = null;
    target.etRePassword = null;
    target.btnRegister = null;
  }
}
