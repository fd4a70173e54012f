/*
 * Finds the image and delete-icon views of a picked-image cell by id, stores them into the holder,
 * and nulls both on unbind. A layout without either id fails during binding.
 */
package tv.qualatia.habit.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import tv.qualatia.habit.R;

public class SelImgAdapter$ViewHolder$$ViewBinder<T extends SelImgAdapter.ViewHolder> implements ViewBinder<T> {
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.iv_del, "field 'ivDel'");
    target.ivDel = finder.castView(view, R.id.iv_del, "field 'ivDel'");
  }

  public void unbind(T target) {
    target.ivImg = null;
    target.ivDel = null;
  }
}
