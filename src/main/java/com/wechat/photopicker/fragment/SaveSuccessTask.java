package com.wechat.photopicker.fragment;

import android.widget.Toast;

/**
 * Posted to the UI thread by SaveImageTask, because a Toast must be shown there.
 */
class SaveSuccessTask implements Runnable {
	final SaveImageTask task;

	SaveSuccessTask(SaveImageTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		Toast.makeText(this.task.owner.getContext(), "保存成功",
				Toast.LENGTH_SHORT).show();
	}
}
