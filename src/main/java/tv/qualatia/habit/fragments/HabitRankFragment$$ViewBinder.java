/*
 * Binds HabitRankFragment's list and its SwipeRefreshLayout by id from the inflated layout, and
 * nulls both on unbind. The fragment's onCreateView and onDestroyView reach bind and unbind
 * through ButterKnife.
 */
package tv.qualatia.habit.fragments;

import android.view.View;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

// Generated code from Butter Knife. Do not modify!
public class HabitRankFragment$$ViewBinder<T extends tv.qualatia.habit.fragments.HabitRankFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_recycler_view, "field 'contentRecyclerView'");
    // castView fails when the view found under the id is not of the field's type.
    target.contentRecyclerView = finder.castView(view, R.id.content_recycler_view, "field 'contentRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.contentRecyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
