/*
 * Binds the five view fields of a HabitsFamilyAdapter.ViewHolder, including the type icon, to
 * their ids in the row view, and nulls them all in unbind.
 */
package tv.qualatia.habit.adapters;

import android.view.View;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class HabitsFamilyAdapter$ViewHolder$$ViewBinder<T extends HabitsFamilyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with the quoted field name if its id is missing; since the holder
   * is inflated from item_habit, that layout needs iv_type as well as the four ids HabitsAdapter
   * uses.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_sort, "field 'tvSort'");
    target.tvSort = finder.castView(view, R.id.tv_sort, "field 'tvSort'");
    view = finder.findRequiredView(source, R.id.btn_join, "field 'joinButton'");
    target.joinButton = finder.castView(view, R.id.btn_join, "field 'joinButton'");
    view = finder.findRequiredView(source, R.id.iv_type, "field 'ivType'");
    target.ivType = finder.castView(view, R.id.iv_type, "field 'ivType'");
  }

  @Override public void unbind(T target) {
    target.ivCover = null;
    target.tvName = null;
    target.tvSort = null;
    target.joinButton = null;
    target.ivType = null;
  }
}
