/*
 * Binds the record list, its pull-to-refresh layout and the two header ViewStubCompat placeholders
 * of the tag detail layout into the fragment, and nulls them in unbind. Each lookup is required,
 * so binding fails when an id is missing. The stubs are bound unexpanded; the fragment decides
 * which of them to inflate.
 */
package tv.qualatia.habit.fragments;

import android.view.View;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class TagDetailFragment$$ViewBinder<T extends tv.qualatia.habit.fragments.TagDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_recycler_view, "field 'contentRecyclerView'");
    target.contentRecyclerView = finder.castView(view, R.id.content_recycler_view, "field 'contentRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.vs_joined_header, "field 'vsJoinedHeader'");
    target.vsJoinedHeader = finder.castView(view, R.id.vs_joined_header, "field 'vsJoinedHeader'");
    view = finder.findRequiredView(source, R.id.vs_not_join_header, "field 'vsNotJoinHeader'");
    target.vsNotJoinHeader = finder.castView(view, R.id.vs_not_join_header, "field 'vsNotJoinHeader'");
  }

  @Override
  public void unbind(T target) {
    target.contentRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.vsJoinedHeader = null;
    target.vsNotJoinHeader = null;
  }
}
