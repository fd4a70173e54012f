/*
 * Connects the three layout views that DynamicFragment uses to its fields, and clears them again.
 * bind finds each view by id in the source and casts it to the field's type. unbind sets the
 * fields back to null.
 */
package tv.qualatia.habit.fragments.reflect;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class DynamicFragment$$ViewBinder<T extends DynamicFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup is a required one, so a layout without one of these ids fails here at bind time.
    view = finder.findRequiredView(source, R.id.vp_viewpager, "field 'vpViewpager'");
    target.vpViewpager = finder.castView(view, R.id.vp_viewpager, "field 'vpViewpager'");
    view = finder.findRequiredView(source, R.id.ll_tabs, "field 'llTabs'");
    target.llTabs = finder.castView(view, R.id.ll_tabs, "field 'llTabs'");
    view = finder.findRequiredView(source, R.id.fl_ad, "field 'flAd'");
    target.flAd = finder.castView(view, R.id.fl_ad, "field 'flAd'");
  }

  @Override
  public void unbind(T target) {
    // Runs through ButterKnife.unbind in onDestroyView, so the fragment keeps no view references
    // between view lifecycles.
    target.vpViewpager = null;
    target.llTabs = null;
    target.flAd = null;
  }
}
