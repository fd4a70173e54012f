/*
 * Binds the list screen's RecyclerView and SwipeRefreshLayout into the HabitsPagerItemFragment
 * fields of the same names, failing if either id is missing or holds another view type. unbind
 * sets both fields to null again.
 */
package tv.qualatia.habit.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class HabitsPagerItemFragment$$ViewBinder<T extends HabitsPagerItemFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.content_recycler_view, "field 'contentRecyclerView'");
        target.contentRecyclerView = finder.castView(view, R.id.content_recycler_view, "field 'contentRecyclerView'");
        view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Drops both view references once the fragment's view is destroyed.
        target.contentRecyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
