/*
 * Turns pull gestures on the records list into paged loads by reading and writing the fragment's
 * shared page counter. Scroll-distance callbacks do nothing.
 */
package tv.qualatia.habit.fragments;

import android.view.View;

import tv.qualatia.habit.utils.refresh.ScrollRefreshListener;

class ColumnStatusRefreshListener implements ScrollRefreshListener {

    final ColumnStatusFragment fragment;

    ColumnStatusRefreshListener(ColumnStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTFPullDownToRefresh(View scrollView) {
        // The counter is reset first, so a pull-down reloads from page 1 no matter how far the
        // user had paged.
        fragment.page = 1;
        fragment.loadRecords(fragment.page);
    }

    @Override
    public void onTFPullUpToRefresh(View scrollView) {
        // The pre-increment runs before the call, so if the fragment is on page 4, this load asks
        // for page 5 and the counter stays at 5.
        fragment.loadRecords(++fragment.page);
    }

    @Override
    public void onScrollUp(int dis) {

    }

    @Override
    public void onScrollDown(int dis) {

    }
}
