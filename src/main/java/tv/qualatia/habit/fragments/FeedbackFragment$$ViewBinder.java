/*
 * Binds the feedback fragment's text field (id feedbak) and its send button by id. It fails with
 * the quoted field name if either is missing. unbind clears both fields.
 */
package tv.qualatia.habit.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class FeedbackFragment$$ViewBinder<T extends FeedbackFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.feedbak, "field 'feedback'");
    target.feedback = finder.castView(view, R.id.feedbak, "field 'feedback'");
    view = finder.findRequiredView(source, R.id.btn_feedback, "field 'btnFeedback'");
    target.btnFeedback = finder.castView(view, R.id.btn_feedback, "field 'btnFeedback'");
  }

  @Override public void unbind(T target) {
    target.feedback = null;
    target.btnFeedback = null;
  }
}
