/*
 * Connects MinePagerItemFragment's two bound views to its inflated layout. bind finds each view by
 * resource id and casts it to the field's type, with the quoted field name in the error if the
 * view is missing or of another type; unbind sets both fields back to null.
 */
package tv.qualatia.habit.fragments.reflect;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class MinePagerItemFragment$$ViewBinder<T extends MinePagerItemFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.contentRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.content_recycler_view, "field 'contentRecyclerView'"), R.id.content_recycler_view, "field 'contentRecyclerView'");
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Reached through ButterKnife.unbind in the fragment's onDestroyView.
        target.contentRecyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
