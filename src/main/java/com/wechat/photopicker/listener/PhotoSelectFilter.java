package com.wechat.photopicker.listener;

import com.wechat.photopicker.entity.PhotoEntry;

/**
 * Returning false rejects the pending select or deselect of this photo.
 */
public interface PhotoSelectFilter {
	/**
	 * 过滤方法
	 * @param position 当前图片位置
	 * @param entry 当前图片信息
	 * @param isSelected 当前图片选中状态
	 * @param selectCount 当前选中图片数量
	 * @return boolean 是否接受当前操作
	 */
	boolean accept(int position, PhotoEntry entry, boolean isSelected, int selectCount);
}
