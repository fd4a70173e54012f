/*
 * Switches the grid to the folder tapped in the popup: closes the popup, marks the index in both
 * adapters, refreshes them and shows the folder path.
 */
package com.wechat.photopicker.fragment;

import android.view.View;
import android.widget.AdapterView;

class FolderItemClickListener implements AdapterView.OnItemClickListener {
	final PickerPhotoFragment owner;

	FolderItemClickListener(PickerPhotoFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		owner.folderPopup.dismiss();
		owner.photoAdapter.setCurrentFolderIndex(position);
		owner.folderAdapter.setSelectedIndex(position);
		owner.photoAdapter.notifyDataSetChanged();
		owner.folderAdapter.notifyDataSetChanged();
		// position indexes folders because the popup's adapter was built from that same list.
		owner.folderButton
				.setText(owner.folders.get(position).getPath());
	}
}
