/*
 * Connects the main page fragment's fields to views in its inflated layout, and clears them again.
 * bind looks up each id in source through the finder and casts the view to the field's type.
 * unbind sets the same eight fields to null, so both lists must change together when a view is
 * added or removed.
 */
package tv.qualatia.habit.fragments.reflect;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.viewpagerindicator.UnderlinePageIndicator;

import tv.qualatia.habit.R;

public class ActivityMainPageFragment$$ViewBinder<T extends ActivityMainPageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the field name in its message, when the id is missing from
    // the layout. Every view listed here must therefore exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.tv_dynamic, "field 'tvDynamic'");
    target.tvDynamic = finder.castView(view, R.id.tv_dynamic, "field 'tvDynamic'");
    view = finder.findRequiredView(source, R.id.tv_column, "field 'tvColumn'");
    target.tvColumn = finder.castView(view, R.id.tv_column, "field 'tvColumn'");
    view = finder.findRequiredView(source, R.id.tv_discover, "field 'tvDiscover'");
    target.tvDiscover = finder.castView(view, R.id.tv_discover, "field 'tvDiscover'");
    view = finder.findRequiredView(source, R.id.rg, "field 'rg'");
    target.rg = finder.castView(view, R.id.rg, "field 'rg'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ll_pager_title, "field 'llPagerTitle'");
    target.llPagerTitle = finder.castView(view, R.id.ll_pager_title, "field 'llPagerTitle'");
    view = finder.findRequiredView(source, R.id.vp_underline_pager_indicator, "field 'vpUnderlinePagerIndicator'");
    target.vpUnderlinePagerIndicator = finder.castView(view, R.id.vp_underline_pager_indicator, "field 'vpUnderlinePagerIndicator'");
    view = finder.findRequiredView(source, R.id.vp_viewpager, "field 'vpViewpager'");
    target.vpViewpager = finder.castView(view, R.id.vp_viewpager, "field 'vpViewpager'");
  }

  /**
   * Nulling the fields once the view is torn down keeps the fragment from holding on to the old
   * view tree.
   */
  @Override public void unbind(T target) {
    target.tvDynamic = null;
    target.tvColumn = null;
    target.tvDiscover = null;
    target.rg = null;
    target.toolbar = null;
    target.llPagerTitle = null;
    target.vpUnderlinePagerIndicator = null;
    target.vpViewpager = null;
  }
}
