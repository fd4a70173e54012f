/*
 * Fills the fragment's recycler view and swipe refresh layout fields from an inflated view when
 * bound, and sets both to null on unbind. The quoted field name in each call is the text the
 * finder reports if the required id is absent.
 */
package tv.qualatia.habit.fragments.reflect;

import android.view.View;

public class UserPagerItemFragment$$ViewBinder<T extends tv.qualatia.habit.fragments.reflect.UserPagerItemFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, tv.qualatia.habit.R.id.content_recycler_view, "field 'contentRecyclerView'");
    target.contentRecyclerView = finder.castView(view, tv.qualatia.habit.R.id.content_recycler_view, "field 'contentRecyclerView'");
    view = finder.findRequiredView(source, tv.qualatia.habit.R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, tv.qualatia.habit.R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
  }

  /**
   * ButterKnife.unbind in the fragment's onDestroyView leads here, so the fragment keeps no
   * reference to views that are gone.
   */
  @Override public void unbind(T target) {
    target.contentRecyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
