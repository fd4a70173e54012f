package com.wechat.photopicker.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.net.URL;

import tv.qualatia.habit.utils.ImageUtils;

/**
 * Runs on a worker thread: opens the path as a URL, decodes and saves the image, then posts a
 * toast to the UI thread, unless the user has left the screen meanwhile.
 */
class SaveImageTask implements Runnable {
	final BigImageFragment owner;
	final String url;

	SaveImageTask(BigImageFragment fragment, String url) {
		owner = fragment;
		this.url = url;
	}

	@Override
	public void run() {
		URL imageUrl;

		try {
			imageUrl = new URL(this.url);
			Bitmap image = BitmapFactory.decodeStream(imageUrl.openStream());
			ImageUtils.saveToSdcard(image);
			Activity activity = this.owner.getActivity();
			if (activity != null) {
				activity.runOnUiThread(new SaveSuccessTask(this));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
