/*
 * Turns pull gestures into page loads on an AppointmentFragment by writing its shared page
 * counter: pulling down resets it to 1 before loading, and pulling up advances it.
 */
package tv.qualatia.habit.fragments.column;

import android.view.View;

import tv.qualatia.habit.utils.refresh.ScrollRefreshListener;

class AppointmentPullListener implements ScrollRefreshListener {

    final AppointmentFragment fragment;

    AppointmentPullListener(AppointmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTFPullDownToRefresh(View refreshView) {
        fragment.page = 1;
        fragment.loadPage(fragment.page);
    }

    @Override
    public void onTFPullUpToRefresh(View refreshView) {
        // Pre-increment: with page at 2 the counter becomes 3 first, and page 3 is loaded.
        fragment.loadPage(++fragment.page);
    }

    /**
     * Scroll events are ignored; only pulls trigger loads.
     */
    @Override
    public void onScrollUp(int firstVisibleItem) {

    }

    @Override
    public void onScrollDown(int lastVisibleItem) {

    }
}
