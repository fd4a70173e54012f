/*
 * Selection filter for PickerOnePhotoActivity: it refuses any pick that would exceed the
 * activity's remaining count. Otherwise it shows or hides the done item and preview button and
 * rewrites both labels with the adapter's selected count and that limit.
 */
package com.wechat.photopicker;

import android.util.Log;
import android.view.View;

import com.wechat.photopicker.entity.PhotoEntry;
import com.wechat.photopicker.listener.PhotoSelectFilter;

import tv.qualatia.habit.R;

/**
 * 照片选择变化时更新完成按钮和预览按钮
 */

class PickerSelectionListener implements PhotoSelectFilter {
    final PickerOnePhotoActivity activity;

    PickerSelectionListener(PickerOnePhotoActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean accept(int position, PhotoEntry photo, boolean isChecked, int toltalCheckedPicts) {

        // A pick past the count still pickable is refused, and the labels stay as they are.
        if (toltalCheckedPicts > activity.optionalPhotoSize) {
            return false;
        }

        // When the count drops to zero both controls are hidden. Otherwise they are shown only if
        // the preview button is currently hidden, so repeated picks do not toggle them again.
        if (toltalCheckedPicts == 0) {
            activity.doneItem.setVisible(false);
            activity.previewButton.setVisibility(View.GONE);
            Log.d("PickerPhotoActivity", "btPreview is GONE");
        } else if (activity.previewButton.getVisibility() == View.GONE) {
            activity.doneItem.setVisible(true);
            activity.previewButton.setVisibility(View.VISIBLE);
            Log.d("PickerPhotoActivity", "btPreview is VISIBLE");
        }
        // Both labels use the adapter's getSelectedCount rather than the count passed in.
        activity.doneItem.setTitle(activity.getString(R.string.done_selector_size,
                activity.photoAdapter.getSelectedCount(), activity.optionalPhotoSize));
        activity.previewButton.setText(activity.getString(R.string.preview_selector_paths,
                activity.photoAdapter.getSelectedCount(), activity.optionalPhotoSize));
        Log.d("PickerPhotoActivity", activity.photoAdapter.getSelectedCount() + "");

        // Returning true accepts the change.
        return true;

    }
}
