/*
 * Wires the publish screen's six views into the activity's fields. bind finds each required view
 * by its resource id in source, casts it to the field's declared type and assigns it to target.
 * unbind nulls those fields, so their values are null until bind runs and again after unbind.
 */
package tv.qualatia.habit.activities;

import android.view.View;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class PublishActivity$$ViewBinder<T extends PublishActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.gv_image, "field 'gvImage'");
    target.gvImage = finder.castView(view, R.id.gv_image, "field 'gvImage'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.sv_content, "field 'svContent'");
    target.svContent = finder.castView(view, R.id.sv_content, "field 'svContent'");
    view = finder.findRequiredView(source, R.id.fab, "field 'fab'");
    target.fab = finder.castView(view, R.id.fab, "field 'fab'");
    view = finder.findRequiredView(source, R.id.fl_add, "field 'flAdd'");
    target.flAdd = finder.castView(view, R.id.fl_add, "field 'flAdd'");
  }

  /**
   * Clears each field bind assigned, so the activity holds no view references after unbind.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.gvImage = null;
    target.etContent = null;
    target.svContent = null;
    target.fab = null;
    target.flAdd = null;
  }
}
