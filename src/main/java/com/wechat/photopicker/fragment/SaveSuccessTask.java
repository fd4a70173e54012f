package com.wechat.photopicker.fragment;

import android.content.Context;
import android.widget.Toast;

/**
 * Posted to the UI thread by SaveImageTask, because a Toast must be shown there. Nothing is shown
 * once the screen is gone.
 */
class SaveSuccessTask implements Runnable {
	final SaveImageTask task;

	SaveSuccessTask(SaveImageTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		Context context = this.task.owner.getContext();
		if (context != null) {
			Toast.makeText(context, "保存成功",
					Toast.LENGTH_SHORT).show();
		}
	}
}
