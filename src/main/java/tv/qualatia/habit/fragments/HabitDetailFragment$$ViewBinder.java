/*
 * Copies HabitDetailFragment's five views from the inflated layout into its @Bind fields, and
 * nulls them again in unbind. The two ViewStubCompat fields receive the stubs themselves, not
 * their layouts, and setupHeader later inflates one of them. findRequiredView fails with the
 * quoted field name when an id is missing, and castView fails when the view's type doesn't match
 * the field.
 */
package tv.qualatia.habit.fragments;

import android.support.v7.widget.ViewStubCompat;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class HabitDetailFragment$$ViewBinder<T extends tv.qualatia.habit.fragments.HabitDetailFragment> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        target.contentRecyclerView = finder.castView(finder.findRequiredView(source, R.id.content_recycler_view, "field 'contentRecyclerView'"), R.id.content_recycler_view, "field 'contentRecyclerView'");
        target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        target.vsJoinedHeader = finder.castView(finder.findRequiredView(source, R.id.vs_joined_header, "field 'vsJoinedHeader'"), R.id.vs_joined_header, "field 'vsJoinedHeader'");
        target.vsNotJoinHeader = finder.castView(finder.findRequiredView(source, R.id.vs_not_join_header, "field 'vsNotJoinHeader'"), R.id.vs_not_join_header, "field 'vsNotJoinHeader'");
        target.ctlCollapsingToolbarLayout = finder.castView(finder.findRequiredView(source, R.id.ctl_collapsing_toolbar_layout, "field 'ctlCollapsingToolbarLayout'"), R.id.ctl_collapsing_toolbar_layout, "field 'ctlCollapsingToolbarLayout'");
    }

    @Override
    public void unbind(T target)
    {
        // Called from ButterKnife.unbind in onDestroyView. After that the fields are null until
        // the next bind.
        target.contentRecyclerView = null;
        target.swipeRefreshLayout = null;
        target.vsJoinedHeader = null;
        target.vsNotJoinHeader = null;
        target.ctlCollapsingToolbarLayout = null;
    }
}
