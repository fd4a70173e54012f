/*
 * Fills and clears the view fields of a FollowAdapter.ViewHolder from an inflated row: bind looks
 * up each of the five ids in the source view and casts it to the field's type, and unbind nulls
 * the same five fields.
 */
package tv.qualatia.habit.adapters;

import android.view.View;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class FollowAdapter$ViewHolder$$ViewBinder<T extends FollowAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description if its id is missing from the row, so
   * item_following, which FollowAdapter inflates for these holders, must contain every id used
   * here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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

  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.name = null;
    target.attention = null;
    target.fan = null;
    target.tvFollow = null;
  }
}
