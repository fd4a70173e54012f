/*
 * Copies the twelve views that SettingsFragment uses from its inflated layout into the matching
 * fields, and clears them when the fragment drops its view. Each view is found by id with
 * findRequiredView, which fails with the quoted field name if the layout lacks it. It is then cast
 * to the field's type, so a view of another type under that id also fails here.
 */
package tv.qualatia.habit.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import tv.qualatia.habit.R;

public class SettingsFragment$$ViewBinder<T extends tv.qualatia.habit.fragments.SettingsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Must run before any field is used; SettingsFragment calls it right after inflating
   * fragment_setting.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.<CircleImageView>castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.fl_notify, "field 'flNotify'");
    target.flNotify = finder.<FrameLayout>castView(view, R.id.fl_notify, "field 'flNotify'");
    view = finder.findRequiredView(source, R.id.fl_clean_cache, "field 'flCleanCache'");
    target.flCleanCache = finder.<FrameLayout>castView(view, R.id.fl_clean_cache, "field 'flCleanCache'");
    view = finder.findRequiredView(source, R.id.fl_agreement, "field 'flAgreement'");
    target.flAgreement = finder.<FrameLayout>castView(view, R.id.fl_agreement, "field 'flAgreement'");
    view = finder.findRequiredView(source, R.id.fl_about, "field 'flAbout'");
    target.flAbout = finder.<FrameLayout>castView(view, R.id.fl_about, "field 'flAbout'");
    view = finder.findRequiredView(source, R.id.btn_exit, "field 'btnExit'");
    target.btnExit = finder.<Button>castView(view, R.id.btn_exit, "field 'btnExit'");
    view = finder.findRequiredView(source, R.id.ll_user_info, "field 'llUserInfo'");
    target.llUserInfo = finder.<LinearLayout>castView(view, R.id.ll_user_info, "field 'llUserInfo'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.<TextView>castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.number, "field 'number'");
    target.number = finder.<TextView>castView(view, R.id.number, "field 'number'");
    view = finder.findRequiredView(source, R.id.fl_updata, "field 'flUpdata'");
    target.flUpdata = finder.<FrameLayout>castView(view, R.id.fl_updata, "field 'flUpdata'");
    view = finder.findRequiredView(source, R.id.fl_feedback, "field 'flFeedback'");
    target.flFeedback = finder.<FrameLayout>castView(view, R.id.fl_feedback, "field 'flFeedback'");
    view = finder.findRequiredView(source, R.id.cache, "field 'cache'");
    target.cache = finder.<TextView>castView(view, R.id.cache, "field 'cache'");
  }

  /**
   * Leaves every field null, which is what the cache tasks in SettingsFragment check before they
   * write the label.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.flNotify = null;
    target.flCleanCache = null;
    target.flAgreement = null;
    target.flAbout = null;
    target.btnExit = null;
    target.llUserInfo = null;
    target.name = null;
    target.number = null;
    target.flUpdata = null;
    target.flFeedback = null;
    target.cache = null;
  }
}
