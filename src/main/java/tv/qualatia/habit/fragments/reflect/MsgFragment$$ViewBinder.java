/*
 * Connects six views of MsgFragment's layout to its fields. bind resolves each required view by
 * resource id and casts it to the field's type, naming the field in the error if the view is
 * missing or of another type; unbind sets all six back to null.
 */
package tv.qualatia.habit.fragments.reflect;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.viewpagerindicator.UnderlinePageIndicator;

import tv.qualatia.habit.R;
import tv.qualatia.habit.views.IconTextView;

public class MsgFragment$$ViewBinder<T extends MsgFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.ctlCollapsingToolbarLayout = (CollapsingToolbarLayout) finder.castView((View) finder.findRequiredView(source, R.id.ctl_collapsing_toolbar_layout, "field 'ctlCollapsingToolbarLayout'"), R.id.ctl_collapsing_toolbar_layout, "field 'ctlCollapsingToolbarLayout'");
        target.llPagerTitle = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_pager_title, "field 'llPagerTitle'"), R.id.ll_pager_title, "field 'llPagerTitle'");
        target.vpUnderlinePagerIndicator = (UnderlinePageIndicator) finder.castView((View) finder.findRequiredView(source, R.id.vp_underline_pager_indicator, "field 'vpUnderlinePagerIndicator'"), R.id.vp_underline_pager_indicator, "field 'vpUnderlinePagerIndicator'");
        target.vpViewpager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp_viewpager, "field 'vpViewpager'"), R.id.vp_viewpager, "field 'vpViewpager'");
        // IconTextView is the app's own view class, so the cast fails at bind time if the layout
        // holds another type under tv_add_message.
        target.tvAddMessage = (IconTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_add_message, "field 'tvAddMessage'"), R.id.tv_add_message, "field 'tvAddMessage'");
    }

    @Override
    public void unbind(T target) {
        // Reached through ButterKnife.unbind in onDestroyView, so these fields stay null until the
        // next onBindOtherView binds them again.
        target.toolbar = null;
        target.ctlCollapsingToolbarLayout = null;
        target.llPagerTitle = null;
        target.vpUnderlinePagerIndicator = null;
        target.vpViewpager = null;
        target.tvAddMessage = null;
    }
}
