/*
 * Attaches the name, time and point TextViews of a GrowAdapter.ViewHolder to the row's views by id
 * in bind, and nulls them again in unbind.
 */
package tv.qualatia.habit.adapters;

import android.view.View;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class GrowAdapter$ViewHolder$$ViewBinder<T extends GrowAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Any id missing from the row layout makes findRequiredView fail, naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.point, "field 'point'");
    target.point = finder.castView(view, R.id.point, "field 'point'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.time = null;
    target.point = null;
  }
}
