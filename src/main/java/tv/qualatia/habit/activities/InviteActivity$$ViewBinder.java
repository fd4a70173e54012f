/*
 * Looks up the four views that InviteActivity uses from its layout and stores them in the
 * activity's fields, then clears those fields again on unbind. findRequiredView fails when an id
 * is absent from the layout, and the quoted field name is the text used in that failure message.
 */
package tv.qualatia.habit.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class InviteActivity$$ViewBinder<T extends InviteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.btn_invite_wechat, "field 'btnInviteWechat'");
    target.btnInviteWechat = finder.castView(view, R.id.btn_invite_wechat, "field 'btnInviteWechat'");
    view = finder.findRequiredView(source, R.id.btn_invite_qq, "field 'btnInviteQq'");
    target.btnInviteQq = finder.castView(view, R.id.btn_invite_qq, "field 'btnInviteQq'");
  }

  /**
   * After this runs, any use of these fields finds null, so the activity must not touch its views
   * once unbound.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.ivLogo = null;
    target.btnInviteWechat = null;
    target.btnInviteQq = null;
  }
}
