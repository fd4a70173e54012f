/*
 * Click listener tied to one adapter row. On click it passes the adapter's postFollowEvent the
 * clicked view and the position fixed at creation, not a position looked up at click time.
 */
package tv.qualatia.habit.adapters;

import android.view.View;

final class FollowClickListener implements View.OnClickListener
{
    private final FollowAdapter adapter;
    private final int position;

    private FollowClickListener(FollowAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(FollowAdapter adapter, int position)
    {
        return new FollowClickListener(adapter, position);
    }

    @Override
    public void onClick(View v)
    {
        adapter.postFollowEvent(position, v);
    }
}
