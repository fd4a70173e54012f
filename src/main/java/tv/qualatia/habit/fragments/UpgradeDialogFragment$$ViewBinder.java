/*
 * Binds the four views of the upgrade dialog layout onto the fragment's fields and clears them
 * again. bind looks up each id in the source view and casts it to the field's type, and a missing
 * view fails with the quoted field name.
 */
package tv.qualatia.habit.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class UpgradeDialogFragment$$ViewBinder<T extends UpgradeDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.btn_now, "field 'btnNow'");
    target.btnNow = finder.castView(view, R.id.btn_now, "field 'btnNow'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
  }

  /**
   * Nulls the same four fields bind set, so the fragment stops holding views once its layout is
   * gone.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvContent = null;
    target.btnNow = null;
    target.btnNext = null;
  }
}
