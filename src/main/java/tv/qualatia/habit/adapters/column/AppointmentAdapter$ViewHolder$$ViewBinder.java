/*
 * Fills the appointment row holder's four view fields by id and clears them on unbind.
 * findRequiredView fails with the quoted field name when an id is missing from the row layout.
 * castView fails the same way when the view's type does not match the field's type.
 */
package tv.qualatia.habit.adapters.column;

import android.view.View;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class AppointmentAdapter$ViewHolder$$ViewBinder<T extends AppointmentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tvName = null;
    target.tvDesc = null;
    target.tvCount = null;
  }
}
