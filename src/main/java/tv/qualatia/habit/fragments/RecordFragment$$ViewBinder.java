/*
 * Binds the record screen's text box, add-photo row and photo grid into a RecordFragment by view
 * id, and sets those fields back to null on unbind.
 */
package tv.qualatia.habit.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;
import tv.qualatia.habit.views.NoScrollGridView;

public class RecordFragment$$ViewBinder<T extends tv.qualatia.habit.fragments.RecordFragment>
        implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    View view;
    // Each lookup is required and is then cast to the field's type. The quoted field name labels
    // the failure when the id is absent or the view has another type.
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.ll_add_photo, "field 'llAddPhoto'");
    target.llAddPhoto = finder.castView(view, R.id.ll_add_photo, "field 'llAddPhoto'");
    view = finder.findRequiredView(source, R.id.gv_grid_view, "field 'gvGridView'");
    target.gvGridView = finder.castView(view, R.id.gv_grid_view, "field 'gvGridView'");
  }

  @Override
  public void unbind(T target)
  {
    target.etContent = null;
    target.llAddPhoto = null;
    target.gvGridView = null;
  }
}
