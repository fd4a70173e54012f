/*
 * Binds EditFragment's single text field by id and fails if it is missing; unbind clears it.
 */
package tv.qualatia.habit.fragments;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class EditFragment$$ViewBinder<T extends EditFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
  }

  @Override public void unbind(T target) {
    target.edit = null;
  }
}
