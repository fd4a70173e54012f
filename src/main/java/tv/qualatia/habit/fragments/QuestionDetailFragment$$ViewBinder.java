/*
 * Connects QuestionDetailFragment's seven view fields to the views of its layout and releases them
 * again. bind looks up each id in the given source and casts the view to the field's type. unbind
 * clears the same seven fields, so the fragment stops referencing those views once they are gone.
 */
package tv.qualatia.habit.fragments;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class QuestionDetailFragment$$ViewBinder<T extends QuestionDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: if an id is absent from source, or its view has a different type,
   * ButterKnife fails with a message naming the field quoted here. A layout change must therefore
   * keep these ids and their view types.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_subscript, "field 'tvSubscript'");
    target.tvSubscript = (TextView) finder.castView(view, R.id.tv_subscript, "field 'tvSubscript'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = (ImageView) finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.vs_answer, "field 'vsAnswer'");
    target.vsAnswer = (ViewStub) finder.castView(view, R.id.vs_answer, "field 'vsAnswer'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_date_time, "field 'tvDateTime'");
    target.tvDateTime = (TextView) finder.castView(view, R.id.tv_date_time, "field 'tvDateTime'");
    view = finder.findRequiredView(source, R.id.tv_author, "field 'tvAuthor'");
    target.tvAuthor = (TextView) finder.castView(view, R.id.tv_author, "field 'tvAuthor'");
  }

  /**
   * Must list exactly the fields set in bind, or a view from a destroyed layout stays referenced.
   */
  @Override public void unbind(T target) {
    target.tvSubscript = null;
    target.ivCover = null;
    target.tvContent = null;
    target.vsAnswer = null;
    target.tvTitle = null;
    target.tvDateTime = null;
    target.tvAuthor = null;
  }
}
