/*
 * Binds the search screen's habit list, swipe refresh layout, message text and empty-content panel
 * into a SearchHabitFragment by view id. On unbind it sets all four fields back to null, so the
 * view tree is no longer held.
 */
package tv.qualatia.habit.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class SearchHabitFragment$$ViewBinder<T extends tv.qualatia.habit.fragments.SearchHabitFragment>
        implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    View view;
    // Every lookup is required. A missing id, or a view of another type, fails with the quoted
    // field name, so the layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.content_recycler_view, "field 'contentRecyclerView'");
    target.contentRecyclerView = finder.castView(view, R.id.content_recycler_view, "field 'contentRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.ll_empty_content, "field 'llEmptyContent'");
    target.llEmptyContent = finder.castView(view, R.id.ll_empty_content, "field 'llEmptyContent'");
  }

  @Override
  public void unbind(T target)
  {
    target.contentRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.tvMessage = null;
    target.llEmptyContent = null;
  }
}
