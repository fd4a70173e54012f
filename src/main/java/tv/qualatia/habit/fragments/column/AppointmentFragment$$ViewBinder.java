/*
 * ButterKnife view binder for AppointmentFragment: bind finds the recycler view and the swipe
 * refresh layout by id in the source and assigns them, and unbind nulls both.
 */
package tv.qualatia.habit.fragments.column;

import android.view.View;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class AppointmentFragment$$ViewBinder<T extends tv.qualatia.habit.fragments.column.AppointmentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the field name in its message when the id is not in the layout.
    view = finder.findRequiredView(source, R.id.content_recycler_view, "field 'contentRecyclerView'");
    target.contentRecyclerView = finder.castView(view, R.id.content_recycler_view, "field 'contentRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
  }

  /**
   * Called through ButterKnife.unbind from the fragment's onDestroyView.
   */
  @Override public void unbind(T target) {
    target.contentRecyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
