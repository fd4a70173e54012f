/*
 * Binds the article screen's title, author and content text views and its image view by resource
 * id into the fragment's fields, casting each to the field's type. unbind nulls all four, so no
 * views are held after the fragment's view is destroyed.
 */
package tv.qualatia.habit.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class ArticleDetailFragment$$ViewBinder<T extends tv.qualatia.habit.fragments.ArticleDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails binding with the quoted field name in the message.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_author, "field 'tvAuthor'");
    target.tvAuthor = finder.castView(view, R.id.tv_author, "field 'tvAuthor'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvAuthor = null;
    target.tvContent = null;
    target.ivImg = null;
  }
}
