/*
 * Fills the cover image and title fields of a VideoAdapter.ViewHolder from its row view, looking
 * each up by id, and sets both back to null on unbind. findRequiredView fails when the layout
 * lacks either id.
 */
package tv.qualatia.habit.adapters.column;

import android.view.View;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class VideoAdapter$ViewHolder$$ViewBinder<T extends VideoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.ivCover = null;
    target.tvTitle = null;
  }
}
