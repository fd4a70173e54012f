/*
 * Binds the six views of one ranking row, from the rank text to the join button, into a
 * HabitRankFragment.ViewHolder by id, and nulls them again on unbind.
 */
package tv.qualatia.habit.fragments;

import android.view.View;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

// Generated code from Butter Knife. Do not modify!
public class HabitRankFragment$ViewHolder$$ViewBinder<T extends tv.qualatia.habit.fragments.HabitRankFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_rank, "field 'tvRank'");
    target.tvRank = finder.castView(view, R.id.tv_rank, "field 'tvRank'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    // castView checks each view against its field's type. ivCover must be a CircleImageView and
    // btnJoin a JoinButton in the row layout, or binding fails.
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_sort, "field 'tvSort'");
    target.tvSort = finder.castView(view, R.id.tv_sort, "field 'tvSort'");
    view = finder.findRequiredView(source, R.id.btn_join, "field 'btnJoin'");
    target.btnJoin = finder.castView(view, R.id.btn_join, "field 'btnJoin'");
    view = finder.findRequiredView(source, R.id.rl_habit_item, "field 'rlHabitItem'");
    target.rlHabitItem = finder.castView(view, R.id.rl_habit_item, "field 'rlHabitItem'");
  }

  @Override public void unbind(T target) {
    // Clearing every field drops the holder's references to the row's views.
    target.tvRank = null;
    target.ivCover = null;
    target.tvName = null;
    target.tvSort = null;
    target.btnJoin = null;
    target.rlHabitItem = null;
  }
}
