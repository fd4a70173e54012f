/*
 * Fills a TabHolder's tvValue and tvName from the views inside its item view, found by id, and
 * nulls them on unbind. Both views are required, so a tab item missing either id fails when the
 * holder is built.
 */
package tv.qualatia.habit.fragments.reflect;

import android.view.View;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class MineFragment$TabHolder$$ViewBinder<T extends tv.qualatia.habit.fragments.reflect.MineFragment.TabHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_value, "field 'tvValue'");
    target.tvValue = finder.castView(view, R.id.tv_value, "field 'tvValue'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
  }

  @Override public void unbind(T target) {
    target.tvValue = null;
    target.tvName = null;
  }
}
