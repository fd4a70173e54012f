/*
 * Binds the record screen's text box, add-photo row and photo grid to the fragment's fields by id,
 * and unbind sets the same three fields back to null.
 */
package tv.qualatia.habit.fragments;

import android.view.View;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class ActivityRecordFragment$$ViewBinder<T extends ActivityRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id fails with the quoted field name, so the layout must
    // keep all three ids.
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.ll_add_photo, "field 'llAddPhoto'");
    target.llAddPhoto = finder.castView(view, R.id.ll_add_photo, "field 'llAddPhoto'");
    view = finder.findRequiredView(source, R.id.gv_grid_view, "field 'gvGridView'");
    target.gvGridView = finder.castView(view, R.id.gv_grid_view, "field 'gvGridView'");
  }

  @Override public void unbind(T target) {
    target.etContent = null;
    target.llAddPhoto = null;
    target.gvGridView = null;
  }
}
