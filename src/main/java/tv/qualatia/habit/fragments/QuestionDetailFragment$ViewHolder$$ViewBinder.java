/*
 * Connects the six view fields of QuestionDetailFragment.ViewHolder to views found inside the
 * source it is given, and clears them on unbind. The holder is bound on the inflated answer layout
 * rather than on the whole fragment view. As a result, ids it shares with the fragment's own
 * fields resolve to the answer's views.
 */
package tv.qualatia.habit.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class QuestionDetailFragment$ViewHolder$$ViewBinder<T extends QuestionDetailFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id must exist in the answer layout with the matching view type, or binding fails with
   * the quoted field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date_time, "field 'tvDateTime'");
    target.tvDateTime = (TextView) finder.castView(view, R.id.tv_date_time, "field 'tvDateTime'");
    view = finder.findRequiredView(source, R.id.tv_author, "field 'tvAuthor'");
    target.tvAuthor = (TextView) finder.castView(view, R.id.tv_author, "field 'tvAuthor'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_answer, "field 'ivAnswer'");
    target.ivAnswer = (ImageView) finder.castView(view, R.id.iv_answer, "field 'ivAnswer'");
    view = finder.findRequiredView(source, R.id.image_answer, "field 'imageAnswer'");
    target.imageAnswer = (ImageView) finder.castView(view, R.id.image_answer, "field 'imageAnswer'");
  }

  /**
   * Nulls all six fields set in bind, in the same set.
   */
  @Override public void unbind(T target) {
    target.tvDateTime = null;
    target.tvAuthor = null;
    target.tvContent = null;
    target.tvTitle = null;
    target.ivAnswer = null;
    target.imageAnswer = null;
  }
}
