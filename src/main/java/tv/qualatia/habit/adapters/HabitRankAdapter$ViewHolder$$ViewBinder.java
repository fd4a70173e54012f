/*
 * Connects the six view fields of a HabitRankAdapter.ViewHolder to views in the row by id: bind
 * finds each view in the source and casts it to the field's type, and unbind sets the same six
 * fields back to null.
 */
package tv.qualatia.habit.adapters;

import android.view.View;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class HabitRankAdapter$ViewHolder$$ViewBinder<T extends HabitRankAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the field name if any id is absent from item_habit_rank, so all
   * six must be in that layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_rank, "field 'tvRank'");
    target.tvRank = finder.castView(view, R.id.tv_rank, "field 'tvRank'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_sort, "field 'tvSort'");
    target.tvSort = finder.castView(view, R.id.tv_sort, "field 'tvSort'");
    view = finder.findRequiredView(source, R.id.iv_rank, "field 'ivRank'");
    target.ivRank = finder.castView(view, R.id.iv_rank, "field 'ivRank'");
    view = finder.findRequiredView(source, R.id.rl_habit_item, "field 'rlHabitItem'");
    target.rlHabitItem = finder.castView(view, R.id.rl_habit_item, "field 'rlHabitItem'");
  }

  @Override public void unbind(T target) {
    target.tvRank = null;
    target.ivCover = null;
    target.tvName = null;
    target.tvSort = null;
    target.ivRank = null;
    target.rlHabitItem = null;
  }
}
