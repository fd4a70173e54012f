/*
 * Finds the recycler view and the swipe-refresh layout in the source by id, casts each one and
 * stores it on the target fragment. unbind sets both fields back to null.
 */
package tv.qualatia.habit.chat.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class SubtractGroupUsersFragment$$ViewBinder<T extends SubtractGroupUsersFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent, and the quoted field text goes into that
        // message, so the layout must contain both views.
        view = finder.findRequiredView(source, R.id.content_recycler_view, "field 'contentRecyclerView'");
        target.contentRecyclerView = finder.castView(view, R.id.content_recycler_view, "field 'contentRecyclerView'");
        view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.contentRecyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
