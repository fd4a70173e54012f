/*
 * Connects AskFragment's five view fields to an inflated layout. bind looks up each view by its
 * resource id and casts it into the matching field, and unbind sets the same fields back to null.
 * ButterKnife.bind in AskFragment.onCreateView and ButterKnife.unbind in onDestroyView call these
 * methods, so the fields hold views only between those two calls.
 */
package tv.qualatia.habit.fragments.column;

import android.view.View;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class AskFragment$$ViewBinder<T extends tv.qualatia.habit.fragments.column.AskFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field text in its message if the layout lacks the id,
    // so a missing view shows up at bind time.
    view = finder.findRequiredView(source, R.id.ll_add_photo, "field 'llAddPhoto'");
    target.llAddPhoto = finder.castView(view, R.id.ll_add_photo, "field 'llAddPhoto'");
    view = finder.findRequiredView(source, R.id.gv_grid_view, "field 'gvGridView'");
    target.gvGridView = finder.castView(view, R.id.gv_grid_view, "field 'gvGridView'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.et_desc, "field 'etDesc'");
    target.etDesc = finder.castView(view, R.id.et_desc, "field 'etDesc'");
    view = finder.findRequiredView(source, R.id.imageview, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageview, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    target.llAddPhoto = null;
    target.gvGridView = null;
    target.etTitle = null;
    target.etDesc = null;
    target.imageView = null;
  }
}
