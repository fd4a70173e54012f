package tv.qualatia.habit.fragments;

import android.view.View;

import tv.qualatia.habit.utils.refresh.ScrollRefreshListener;

/**
 * Turns pull gestures on the tag list into paged loads by reading and writing the fragment's
 * shared page counter. Scroll-distance callbacks are empty.
 */
class ColumnStatusTagsRefreshListener implements ScrollRefreshListener {

    final ColumnStatusTagsFragment fragment;

    ColumnStatusTagsRefreshListener(ColumnStatusTagsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTFPullDownToRefresh(View scrollView) {
        // The counter is reset before the load, so a pull-down always fetches page 1 again.
        fragment.page = 1;
        fragment.loadTags(fragment.page);
    }

    @Override
    public void onTFPullUpToRefresh(View scrollView) {
        // The pre-increment runs first, so if the fragment is on page 1, this load asks for page 2
        // and leaves the counter at 2.
        fragment.loadTags(++fragment.page);
    }

    @Override
    public void onScrollUp(int dis) {

    }

    @Override
    public void onScrollDown(int dis) {

    }
}
