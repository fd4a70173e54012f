/*
 * Looks up the four views of a habit row by id and stores them into the holder's fields, then
 * clears those fields again on unbind. Each lookup is required, so a layout that lacks any of
 * these ids fails during binding instead of leaving a null field.
 */
package tv.qualatia.habit.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import tv.qualatia.habit.R;

public class ListHabitByTypeAdapter$ViewHolder$$ViewBinder<T extends ListHabitByTypeAdapter.ViewHolder> implements ViewBinder<T> {
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_sort, "field 'tvSort'");
    target.tvSort = finder.castView(view, R.id.tv_sort, "field 'tvSort'");
    view = finder.findRequiredView(source, R.id.btn_join, "field 'btnJoin'");
    target.btnJoin = finder.castView(view, R.id.btn_join, "field 'btnJoin'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views.
   */
  public void unbind(T target) {
    target.ivCover = null;
    target.tvName = null;
    target.tvSort = null;
    target.btnJoin = null;
  }
}
