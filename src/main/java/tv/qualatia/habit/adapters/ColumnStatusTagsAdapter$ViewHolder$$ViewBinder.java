/*
 * Binds the four fields of ColumnStatusTagsAdapter.ViewHolder to views in an item_column_tag row,
 * each through findRequiredView and castView, so a missing or mistyped view fails when the holder
 * is built; unbind nulls them again.
 */
package tv.qualatia.habit.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

// Generated code from Butter Knife. Do not modify!
public class ColumnStatusTagsAdapter$ViewHolder$$ViewBinder<T extends ColumnStatusTagsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    // rv_photos must be a RecyclerView; the adapter gives it a horizontal layout manager right
    // after this bind.
    view = finder.findRequiredView(source, R.id.rv_photos, "field 'rvPhotos'");
    target.rvPhotos = finder.castView(view, R.id.rv_photos, "field 'rvPhotos'");
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
    target.rlItem = finder.castView(view, R.id.rl_item, "field 'rlItem'");
  }

  /**
   * Clears the same four fields.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvCount = null;
    target.rvPhotos = null;
    target.rlItem = null;
  }
}
