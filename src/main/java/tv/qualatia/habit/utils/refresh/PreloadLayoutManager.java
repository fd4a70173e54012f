/*
 * A linear layout manager that lays out 300 extra pixels beyond the visible area, so items just
 * off screen are bound before they scroll in.
 */
package tv.qualatia.habit.utils.refresh;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class PreloadLayoutManager extends LinearLayoutManager {
    final PullToRefreshHelper pullLayout;

    PreloadLayoutManager(PullToRefreshHelper pullLayout, Context context) {
        super(context);
        this.pullLayout = pullLayout;
    }

    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        return 300;
    }
}
