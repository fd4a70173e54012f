/*
 * Binds HabitFragment's view stub and add button from its inflated layout by id, and clears both
 * again. ButterKnife.bind and ButterKnife.unbind in the fragment reach bind and unbind here.
 */
package tv.qualatia.habit.fragments;

import android.view.View;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

// Generated code from Butter Knife. Do not modify!
public class HabitFragment$$ViewBinder<T extends tv.qualatia.habit.fragments.HabitFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.vs_emptyView, "field 'vsEmptyView'");
    target.vsEmptyView = finder.castView(view, R.id.vs_emptyView, "field 'vsEmptyView'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
  }

  @Override public void unbind(T target) {
    target.vsEmptyView = null;
    target.ivAdd = null;
  }
}
