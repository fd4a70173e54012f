/*
 * Wires MineFragment's view fields to views looked up by id in the source, and clears them again
 * on unbind. bind fetches each id with findRequiredView and then casts it to the field's declared
 * type. unbind nulls the same fourteen fields that bind assigns. bind has to run before the
 * fragment reads any of these fields, and unbind after its last use, so no views are held once the
 * fragment's view is gone.
 */
package tv.qualatia.habit.fragments.reflect;

import android.view.View;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class MineFragment$$ViewBinder<T extends tv.qualatia.habit.fragments.reflect.MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two calls: the lookup, which fails if the id is absent from the source, and
   * then a cast to the field's type. The quoted field name is the label used in the error raised
   * when either call fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A layout without iv_cover_bg fails here, before any later field is assigned.
    view = finder.findRequiredView(source, R.id.iv_cover_bg, "field 'ivCoverBg'");
    target.ivCoverBg = finder.castView(view, R.id.iv_cover_bg, "field 'ivCoverBg'");
    view = finder.findRequiredView(source, R.id.iv_level_subscript, "field 'ivLevelSubscript'");
    target.ivLevelSubscript = finder.castView(view, R.id.iv_level_subscript, "field 'ivLevelSubscript'");
    view = finder.findRequiredView(source, R.id.vp_underline_pager_indicator, "field 'vpUnderlinePagerIndicator'");
    target.vpUnderlinePagerIndicator = finder.castView(view, R.id.vp_underline_pager_indicator, "field 'vpUnderlinePagerIndicator'");
    view = finder.findRequiredView(source, R.id.vp_viewpager, "field 'vpViewpager'");
    target.vpViewpager = finder.castView(view, R.id.vp_viewpager, "field 'vpViewpager'");
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting'");
    target.tvSetting = finder.castView(view, R.id.tv_setting, "field 'tvSetting'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.ll_following, "field 'llFollowing'");
    target.llFollowing = finder.castView(view, R.id.ll_following, "field 'llFollowing'");
    view = finder.findRequiredView(source, R.id.ll_followers, "field 'llFollowers'");
    target.llFollowers = finder.castView(view, R.id.ll_followers, "field 'llFollowers'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ll_pager_title, "field 'llPagerTitle'");
    target.llPagerTitle = finder.castView(view, R.id.ll_pager_title, "field 'llPagerTitle'");
    view = finder.findRequiredView(source, R.id.ll_tabs, "field 'llTabs'");
    target.llTabs = finder.castView(view, R.id.ll_tabs, "field 'llTabs'");
    view = finder.findRequiredView(source, R.id.tv_focus, "field 'tvFocus'");
    target.tvFocus = finder.castView(view, R.id.tv_focus, "field 'tvFocus'");
    view = finder.findRequiredView(source, R.id.tv_fans, "field 'tvFans'");
    target.tvFans = finder.castView(view, R.id.tv_fans, "field 'tvFans'");
    // This is the only binding for ctlCollapsingToolbarLayout, and no code in MineFragment reads
    // it.
    view = finder.findRequiredView(source, R.id.ctl_collapsing_toolbar_layout, "field 'ctlCollapsingToolbarLayout'");
    target.ctlCollapsingToolbarLayout = finder.castView(view, R.id.ctl_collapsing_toolbar_layout, "field 'ctlCollapsingToolbarLayout'");
  }

  /**
   * Covers exactly the fields assigned in bind, so after this call every bound view reference in
   * the target is null.
   */
  @Override public void unbind(T target) {
    target.ivCoverBg = null;
    target.ivLevelSubscript = null;
    target.vpUnderlinePagerIndicator = null;
    target.vpViewpager = null;
    target.tvSetting = null;
    target.ivAvatar = null;
    target.llFollowing = null;
    target.llFollowers = null;
    target.tvName = null;
    target.llPagerTitle = null;
    target.llTabs = null;
    target.tvFocus = null;
    target.tvFans = null;
    target.ctlCollapsingToolbarLayout = null;
  }
}
