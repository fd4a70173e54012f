/*
 * Wires the post-detail screen's five views into the activity's fields. bind finds each required
 * view by its resource id in source, casts it to the field's declared type and assigns it to
 * target. unbind nulls those fields, so their values are null until bind runs and again after
 * unbind.
 */
package tv.qualatia.habit.activities;

import android.view.View;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class RecordDetailActivity$$ViewBinder<T extends RecordDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.v_profile, "field 'vProfile'");
    target.vProfile = finder.castView(view, R.id.v_profile, "field 'vProfile'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.vp_image, "field 'vpImage'");
    target.vpImage = finder.castView(view, R.id.vp_image, "field 'vpImage'");
  }

  /**
   * Clears each field bind assigned, so the activity holds no view references after unbind.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.vProfile = null;
    target.tvContent = null;
    target.swipeRefreshLayout = null;
    target.vpImage = null;
  }
}
