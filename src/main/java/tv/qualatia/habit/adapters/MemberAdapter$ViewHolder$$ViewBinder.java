/*
 * Finds the avatar, name, attention count, fan count and follow button of a member row by id and
 * stores them into the holder's fields, and unbind sets all five back to null. Each view is
 * required, so a layout without one of these ids fails at bind time.
 */
package tv.qualatia.habit.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import tv.qualatia.habit.R;

public class MemberAdapter$ViewHolder$$ViewBinder<T extends MemberAdapter.ViewHolder> implements ViewBinder<T> {
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.attention, "field 'attention'");
    target.attention = finder.castView(view, R.id.attention, "field 'attention'");
    view = finder.findRequiredView(source, R.id.fan, "field 'fan'");
    target.fan = finder.castView(view, R.id.fan, "field 'fan'");
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow'");
    target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
  }

  /**
   * Clears the same five fields that bind set.
   */
  public void unbind(T target) {
    target.ivAvatar = null;
    target.name = null;
    target.attention = null;
    target.fan = null;
    target.tvFollow = null;
  }
}
