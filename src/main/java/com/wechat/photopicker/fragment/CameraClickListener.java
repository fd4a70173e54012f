/*
 * Camera click handler set on the photo grid adapter; it asks the fragment's camera helper for a
 * capture intent and starts it for a result.
 */
package com.wechat.photopicker.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.io.IOException;

class CameraClickListener implements View.OnClickListener {
	final PickerPhotoFragment owner;

	CameraClickListener(PickerPhotoFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onClick(View view) {
		Log.d("PickerPhotoFragment", "------CLICK CAMERA------");
		try {
			Intent intent = owner.cameraHelper.createCaptureIntent();
			// Request code 1 is the one PickerPhotoFragment.onActivityResult checks for.
			owner.startActivityForResult(intent, 1);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
