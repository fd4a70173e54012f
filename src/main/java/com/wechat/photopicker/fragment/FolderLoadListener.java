/*
 * Receives loaded folders from PhotoLoader, copies them into the fragment's shared list and
 * refreshes both adapters.
 */
package com.wechat.photopicker.fragment;

import java.util.List;

import com.wechat.photopicker.entity.PhotoFolder;
import com.wechat.photopicker.utils.PhotoLoader;

class FolderLoadListener implements PhotoLoader.PhotosLoadCallback {
	final PickerPhotoFragment owner;

	FolderLoadListener(PickerPhotoFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onPhotosLoaded(List<PhotoFolder> folders) {
		// Cleared and refilled in place rather than replaced, so the list object given to the
		// adapters stays current.
		owner.folders.clear();
		owner.folders.addAll(folders);

		owner.photoAdapter.notifyDataSetChanged();
		owner.folderAdapter.notifyDataSetChanged();
	}
}
