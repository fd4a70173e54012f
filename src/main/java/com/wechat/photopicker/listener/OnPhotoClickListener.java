package com.wechat.photopicker.listener;

import android.view.View;

/**
 * When isCamera is true, position also counts the camera cell, so callers shift it by one.
 */
public interface OnPhotoClickListener {
	/**
	 * 监听方法
	 * @param view 控件对象
	 * @param position 当前图片在数据集中的位置
	 * @param isCamera 是否摄像头
	 */
	void onClick(View view, int position, boolean isCamera);
}
