/*
 * Records where the folder popup list was scrolled, so PickerPhotoFragment can restore it with
 * setSelectionFromTop when the popup opens again.
 */
package com.wechat.photopicker.fragment;

import android.view.View;
import android.widget.AbsListView;

class FolderScrollListener implements AbsListView.OnScrollListener {
	final PickerPhotoFragment owner;

	FolderScrollListener(PickerPhotoFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The first visible row is saved only once scrolling stops.
		if (scrollState == SCROLL_STATE_IDLE) {
			owner.scrollPosition = owner.folderList.getFirstVisiblePosition();
		}

		View v = owner.folderList.getChildAt(0);
		// Pixel top of the first shown row, or 0 when the list has no children; taken on every
		// state change.
		owner.scrollOffset = v == null ? 0 : v.getTop();
	}
}
