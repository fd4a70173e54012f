/*
 * Binds the follower list fragment's search view and recycler view by id, failing if either view
 * is missing. unbind sets both fields back to null after the view is destroyed.
 */
package tv.qualatia.habit.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SearchView;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class FollowerFragment$$ViewBinder<T extends FollowerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_view, "field 'searchView'");
    target.searchView = finder.castView(view, R.id.search_view, "field 'searchView'");
    view = finder.findRequiredView(source, R.id.content_recycler_view, "field 'contentRecyclerView'");
    target.contentRecyclerView = finder.castView(view, R.id.content_recycler_view, "field 'contentRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.searchView = null;
    target.contentRecyclerView = null;
  }
}
