/*
 * Opens the big image screen for the tapped photo, passing every path of the current folder and
 * the start position.
 */
package com.wechat.photopicker.fragment;

import android.util.Log;
import android.view.View;

import com.wechat.photopicker.listener.OnPhotoClickListener;
import com.wechat.photopicker.utils.IntentUtils.BigImageShowIntent;

class PhotoItemClickListener implements OnPhotoClickListener {
	final PickerPhotoFragment owner;

	PhotoItemClickListener(PickerPhotoFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onClick(View view, int position, boolean isCamera) {
		BigImageShowIntent intent = new BigImageShowIntent(owner.getActivity());
		intent.setPhotoPaths(owner.photoAdapter.getCurrentPhotoPaths());
		// When isCamera is true the index is moved down by one, so grid position 3 opens path
		// index 2.
		if (isCamera)
			position--;
		intent.setSelectorPosition(position);
		owner.startActivity(intent);
		Log.d("PickerPhotoFragment", "" + owner.photoAdapter.getCurrentPhotoPaths().size());
	}
}
