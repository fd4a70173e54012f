/*
 * ButterKnife view binder for AppointFragment: bind looks up each of the four views by id in the
 * source and stores it in the matching field, and unbind sets those fields back to null.
 */
package tv.qualatia.habit.fragments.column;

import android.view.View;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class AppointFragment$$ViewBinder<T extends tv.qualatia.habit.fragments.column.AppointFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is missing from the inflated layout, naming the field in its
   * message; castView casts the view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_desc, "field 'etDesc'");
    target.etDesc = finder.castView(view, R.id.et_desc, "field 'etDesc'");
    view = finder.findRequiredView(source, R.id.btn_appoint, "field 'btnAppoint'");
    target.btnAppoint = finder.castView(view, R.id.btn_appoint, "field 'btnAppoint'");
  }

  /**
   * Reached through ButterKnife.unbind. Any access to the fields afterwards meets null until bind
   * runs again.
   */
  @Override public void unbind(T target) {
    target.etName = null;
    target.etPhone = null;
    target.etDesc = null;
    target.btnAppoint = null;
  }
}
