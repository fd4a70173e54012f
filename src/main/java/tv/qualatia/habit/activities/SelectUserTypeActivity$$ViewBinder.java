/*
 * Fills SelectUserTypeActivity's toolbar, pager, arrow buttons and accept button from the layout,
 * and attaches a click listener to the accept button only. The arrows get their listeners in the
 * activity's onCreate, and unbind clears the same five fields.
 */
package tv.qualatia.habit.activities;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class SelectUserTypeActivity$$ViewBinder<T extends SelectUserTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.vp_content, "field 'vpContent'");
    target.vpContent = finder.castView(view, R.id.vp_content, "field 'vpContent'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // The listener holds the binder and the target; the target's clickAccept reads the pager's
    // current page to pick a user type.
    view = finder.findRequiredView(source, R.id.btn_accept, "field 'btnAccept' and method 'clickAccept'");
    target.btnAccept = finder.castView(view, R.id.btn_accept, "field 'btnAccept'");
    view.setOnClickListener(new SelectUserTypeClickListener(this, target));
  }

  /**
   * Clearing the fields drops the activity's references to the views; listeners attached to those
   * views are left in place.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.vpContent = null;
    target.ivRight = null;
    target.ivLeft = null;
    target.btnAccept = null;
  }
}
