/*
 * Binds the ten views of LoginActivity's layout to its fields, routes clicks on six of them to
 * clickBtn, and clears the fields on unbind. Each lookup uses findRequiredView, so a layout
 * missing any of these ids fails at bind time with the quoted field name in the message. The two
 * text fields and the two check boxes get no listener. The sign-in button, the three vendor
 * buttons and the two text links all share one handler, which tells them apart by view id.
 */
package tv.qualatia.habit.activities;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import tv.qualatia.habit.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.cb_record_password, "field 'cbRecordPassword'");
    target.cbRecordPassword = finder.castView(view, R.id.cb_record_password, "field 'cbRecordPassword'");
    view = finder.findRequiredView(source, R.id.cb_auto_login, "field 'cbAutoLogin'");
    target.cbAutoLogin = finder.castView(view, R.id.cb_auto_login, "field 'cbAutoLogin'");
    view = finder.findRequiredView(source, R.id.btn_sign_in, "field 'btnSignIn' and method 'clickBtn'");
    target.btnSignIn = finder.castView(view, R.id.btn_sign_in, "field 'btnSignIn'");
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has finished
    // handling the previous one, so a quick double tap does not call clickBtn twice and start two
    // logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.clickBtn(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_wechat, "field 'btnWechat' and method 'clickBtn'");
    target.btnWechat = finder.castView(view, R.id.btn_wechat, "field 'btnWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.clickBtn(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_qq, "field 'btnQq' and method 'clickBtn'");
    target.btnQq = finder.castView(view, R.id.btn_qq, "field 'btnQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.clickBtn(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sina, "field 'btnSina' and method 'clickBtn'");
    target.btnSina = finder.castView(view, R.id.btn_sina, "field 'btnSina'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.clickBtn(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'clickBtn'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.clickBtn(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'clickBtn'");
    target.tvForget = finder.castView(view, R.id.tv_forget, "field 'tvForget'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.clickBtn(v);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners attached in bind stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.etPhone = null;
    target.etPassword = null;
    target.cbRecordPassword = null;
    target.cbAutoLogin = null;
    target.btnSignIn = null;
    target.btnWechat = null;
    target.btnQq = null;
    target.btnSina = null;
    target.tvRegister = null;
    target.tvForget = null;
  }
}
