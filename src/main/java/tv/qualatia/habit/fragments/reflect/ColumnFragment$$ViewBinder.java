/*
 * Looks up the four views a ColumnFragment uses in the given source, casts each one to its field's
 * type and stores it on the target. unbind sets those same four fields back to null.
 */
package tv.qualatia.habit.fragments.reflect;

import android.view.View;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class ColumnFragment$$ViewBinder<T extends ColumnFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes the view id and a label naming the field, which the finder uses in its
    // message when a required view is missing.
    view = finder.findRequiredView(source, R.id.vp_viewpager, "field 'vpViewpager'");
    target.vpViewpager = finder.castView(view, R.id.vp_viewpager, "field 'vpViewpager'");
    view = finder.findRequiredView(source, R.id.ll_tabs, "field 'llTabs'");
    target.llTabs = finder.castView(view, R.id.ll_tabs, "field 'llTabs'");
    view = finder.findRequiredView(source, R.id.fl_ad, "field 'flAd'");
    target.flAd = finder.castView(view, R.id.fl_ad, "field 'flAd'");
    view = finder.findRequiredView(source, R.id.iv_ask, "field 'ivAsk'");
    target.ivAsk = finder.castView(view, R.id.iv_ask, "field 'ivAsk'");
  }

  @Override public void unbind(T target) {
    target.vpViewpager = null;
    target.llTabs = null;
    target.flAd = null;
    target.ivAsk = null;
  }
}
