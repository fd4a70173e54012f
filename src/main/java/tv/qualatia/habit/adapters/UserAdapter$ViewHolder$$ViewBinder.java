/*
 * Binds the avatar, name and follow views of a UserAdapter.ViewHolder by resource id. Each lookup
 * uses findRequiredView, which throws if the id is absent and names the field in its message.
 * unbind sets the three fields back to null.
 */
package tv.qualatia.habit.adapters;

import android.view.View;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class  UserAdapter$ViewHolder$$ViewBinder<T extends tv.qualatia.habit.adapters.UserAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow'");
    target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
  }

  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.name = null;
    target.tvFollow = null;
  }
}
