/*
 * Wires the views of a UserInfoFragment's layout into its fields, and clears them again later.
 * bind looks up each required id in the source, casts it to the field's declared type and assigns
 * it directly, which works only because those fields are package-visible in the same package.
 * unbind sets the same fourteen fields to null, so the fragment stops referencing its views once
 * they are torn down. The fragment reaches both methods through ButterKnife.bind and
 * ButterKnife.unbind.
 */
package tv.qualatia.habit.fragments.reflect;

import android.view.View;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class UserInfoFragment$$ViewBinder<T extends tv.qualatia.habit.fragments.reflect.UserInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of calls repeats one pattern. findRequiredView fails with an error naming the
    // quoted field when the id is missing from the source. castView then casts to the field's type
    // and fails with the same description if the view has another class. One reused local holds
    // each lookup in turn.
    view = finder.findRequiredView(source, R.id.iv_cover_bg, "field 'ivCoverBg'");
    target.ivCoverBg = finder.castView(view, R.id.iv_cover_bg, "field 'ivCoverBg'");
    view = finder.findRequiredView(source, R.id.tv_focus, "field 'tvFocus'");
    target.tvFocus = finder.castView(view, R.id.tv_focus, "field 'tvFocus'");
    view = finder.findRequiredView(source, R.id.ll_following, "field 'llFollowing'");
    target.llFollowing = finder.castView(view, R.id.ll_following, "field 'llFollowing'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.iv_level_subscript, "field 'ivLevelSubscript'");
    target.ivLevelSubscript = finder.castView(view, R.id.iv_level_subscript, "field 'ivLevelSubscript'");
    view = finder.findRequiredView(source, R.id.tv_fans, "field 'tvFans'");
    target.tvFans = finder.castView(view, R.id.tv_fans, "field 'tvFans'");
    view = finder.findRequiredView(source, R.id.ll_followers, "field 'llFollowers'");
    target.llFollowers = finder.castView(view, R.id.ll_followers, "field 'llFollowers'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.btn_follow, "field 'btnFollow'");
    target.btnFollow = finder.castView(view, R.id.btn_follow, "field 'btnFollow'");
    view = finder.findRequiredView(source, R.id.btn_private_message, "field 'btnPrivateMessage'");
    target.btnPrivateMessage = finder.castView(view, R.id.btn_private_message, "field 'btnPrivateMessage'");
    view = finder.findRequiredView(source, R.id.ctl_collapsing_toolbar_layout, "field 'ctlCollapsingToolbarLayout'");
    target.ctlCollapsingToolbarLayout = finder.castView(view, R.id.ctl_collapsing_toolbar_layout, "field 'ctlCollapsingToolbarLayout'");
    view = finder.findRequiredView(source, R.id.ll_pager_title, "field 'llPagerTitle'");
    target.llPagerTitle = finder.castView(view, R.id.ll_pager_title, "field 'llPagerTitle'");
    view = finder.findRequiredView(source, R.id.vp_underline_pager_indicator, "field 'vpUnderlinePagerIndicator'");
    target.vpUnderlinePagerIndicator = finder.castView(view, R.id.vp_underline_pager_indicator, "field 'vpUnderlinePagerIndicator'");
    view = finder.findRequiredView(source, R.id.vp_viewpager, "field 'vpViewpager'");
    target.vpViewpager = finder.castView(view, R.id.vp_viewpager, "field 'vpViewpager'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is cleared here. A field added to one method needs the matching
    // line in the other, or the fragment keeps a stale view after unbinding.
    target.ivCoverBg = null;
    target.tvFocus = null;
    target.llFollowing = null;
    target.ivAvatar = null;
    target.ivLevelSubscript = null;
    target.tvFans = null;
    target.llFollowers = null;
    target.tvName = null;
    target.btnFollow = null;
    target.btnPrivateMessage = null;
    target.ctlCollapsingToolbarLayout = null;
    target.llPagerTitle = null;
    target.vpUnderlinePagerIndicator = null;
    target.vpViewpager = null;
  }
}
