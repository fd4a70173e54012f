/*
 * Binds the seven view fields of an ActivityOrderAdapter row holder and clears them again. bind
 * finds each required view by id in the source, casts it to the field's declared type and assigns
 * it. A missing view, or a view of another type, makes the finder fail with the quoted field name
 * in its message. unbind nulls every field.
 */
package tv.qualatia.habit.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;
import tv.qualatia.habit.views.PayButtonView;

public class ActivityOrderAdapter$ViewHolder$$ViewBinder<T extends ActivityOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_in_count, "field 'tvInCount'");
    target.tvInCount = finder.castView(view, R.id.tv_in_count, "field 'tvInCount'");
    view = finder.findRequiredView(source, R.id.tv_date_time, "field 'tvDateTime'");
    target.tvDateTime = finder.castView(view, R.id.tv_date_time, "field 'tvDateTime'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    // The cast target is the custom PayButtonView, so the layout must put that view class under
    // the tv_pay id.
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
    view = finder.findRequiredView(source, R.id.fl_item_activity, "field 'flItemActivity'");
    target.flItemActivity = finder.castView(view, R.id.fl_item_activity, "field 'flItemActivity'");
  }

  /**
   * Clearing the fields stops the holder from keeping views after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivCover = null;
    target.tvTitle = null;
    target.tvInCount = null;
    target.tvDateTime = null;
    target.tvLocation = null;
    target.tvPay = null;
    target.flItemActivity = null;
  }
}
