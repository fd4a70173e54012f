/*
 * Finds the check box, avatar and name views of a user row by id, stores them into the holder's
 * fields, and nulls all three on unbind. A layout that lacks any of these ids fails during
 * binding.
 */
package tv.qualatia.habit.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import tv.qualatia.habit.R;

public class SelectUserAdapter$ViewHolder$$ViewBinder<T extends SelectUserAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Each pair of calls finds a view inside source and casts it to the type of its field.
   */
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_check_box, "field 'cbCheckBox'");
    target.cbCheckBox = finder.castView(view, R.id.cb_check_box, "field 'cbCheckBox'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
  }

  public void unbind(T target) {
    target.cbCheckBox = null;
    target.ivAvatar = null;
    target.tvName = null;
  }
}
