/*
 * Links the appointment list fragment to its recycler view and swipe-refresh layout, found by id
 * in the inflated view, and clears both fields again on unbind.
 */
package tv.qualatia.habit.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class MineAppointFragment$$ViewBinder<T extends MineAppointFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // If either id is missing from the layout, findRequiredView throws at bind time; castView
        // reports the field name if the view's type does not match.
        target.contentRecyclerView = finder.castView((View) finder.findRequiredView(
                source, R.id.content_recycler_view, "field 'contentRecyclerView'"), R.id.content_recycler_view, "field 'contentRecyclerView'");
        target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(
                source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.contentRecyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
