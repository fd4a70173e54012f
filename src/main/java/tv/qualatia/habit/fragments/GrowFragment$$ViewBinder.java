/*
 * Sets GrowFragment's RecyclerView and SwipeRefreshLayout fields from the inflated layout in bind,
 * and nulls them in unbind. ButterKnife.bind in onCreateView and ButterKnife.unbind in
 * onDestroyView reach these two methods.
 */
package tv.qualatia.habit.fragments;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class GrowFragment$$ViewBinder<T extends tv.qualatia.habit.fragments.GrowFragment> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        // A missing id or a view of the wrong type fails here, and the quoted field name appears
        // in the failure.
        target.contentRecyclerView = finder.castView(finder.findRequiredView(source, R.id.content_recycler_view, "field 'contentRecyclerView'"), R.id.content_recycler_view, "field 'contentRecyclerView'");
        target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    }

    @Override
    public void unbind(T target)
    {
        target.contentRecyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
