/*
 * Finds the title, subscript and content views and the answer layout of a question row by id,
 * stores them in the holder's fields, and clears all four on unbind. Because each lookup is
 * required, a layout that lacks any of these ids fails during binding.
 */
package tv.qualatia.habit.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import tv.qualatia.habit.R;

public class QAndAListAdapter$ViewHolder$$ViewBinder<T extends QAndAListAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Each pair of calls finds a view inside source and casts it to the type of its field.
   */
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_subscript, "field 'tvSubscript'");
    target.tvSubscript = finder.castView(view, R.id.tv_subscript, "field 'tvSubscript'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.ll_answer, "field 'llAnswer'");
    target.llAnswer = finder.castView(view, R.id.ll_answer, "field 'llAnswer'");
  }

  public void unbind(T target) {
    target.tvTitle = null;
    target.tvSubscript = null;
    target.tvContent = null;
    target.llAnswer = null;
  }
}
