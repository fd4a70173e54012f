/*
 * Turns pull gestures on the friend list into paged loads by reading and writing the fragment's
 * shared page counter. Scroll-distance callbacks are left empty.
 */
package tv.qualatia.habit.fragments;

import android.view.View;

import tv.qualatia.habit.utils.refresh.ScrollRefreshListener;

class AddFriendRefreshListener implements ScrollRefreshListener {

    final AddFriendFragment fragment;

    AddFriendRefreshListener(AddFriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTFPullDownToRefresh(View scrollView) {
        // The counter is reset before loading, so a pull-down always starts over from page 1.
        fragment.page = 1;
        fragment.loadFriends(fragment.page);
    }

    @Override
    public void onTFPullUpToRefresh(View scrollView) {
        // The pre-increment runs before the call, so if the fragment is on page 2, this load asks
        // for page 3 and leaves page at 3.
        fragment.loadFriends(++fragment.page);
    }

    @Override
    public void onScrollUp(int dis) {

    }

    @Override
    public void onScrollDown(int dis) {

    }
}
