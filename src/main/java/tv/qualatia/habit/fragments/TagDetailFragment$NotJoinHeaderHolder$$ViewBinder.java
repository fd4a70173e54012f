/*
 * Binds the cover image, name, sort text and join button of the inflated not-joined header into a
 * NotJoinHeaderHolder, and nulls them in unbind. Each lookup is required, so an inflated header
 * without one of these ids makes binding fail.
 */
package tv.qualatia.habit.fragments;

import android.view.View;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class TagDetailFragment$NotJoinHeaderHolder$$ViewBinder<T extends TagDetailFragment.NotJoinHeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_sort, "field 'tvSort'");
    target.tvSort = finder.castView(view, R.id.tv_sort, "field 'tvSort'");
    view = finder.findRequiredView(source, R.id.btn_join, "field 'btnJoin'");
    target.btnJoin = finder.castView(view, R.id.btn_join, "field 'btnJoin'");
  }

  @Override
  public void unbind(T target) {
    target.ivCover = null;
    target.tvName = null;
    target.tvSort = null;
    target.btnJoin = null;
  }
}
