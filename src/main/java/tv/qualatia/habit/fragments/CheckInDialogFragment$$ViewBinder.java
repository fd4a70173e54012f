/*
 * Binds the check-in dialog's score and count text views by resource id into the fragment's
 * fields, casting each to the field's type. unbind sets both back to null when the dialog's view
 * is destroyed.
 */
package tv.qualatia.habit.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class CheckInDialogFragment$$ViewBinder<T extends tv.qualatia.habit.fragments.CheckInDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
  }

  @Override public void unbind(T target) {
    target.tvScore = null;
    target.tvCount = null;
  }
}
