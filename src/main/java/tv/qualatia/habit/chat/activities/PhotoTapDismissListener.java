/*
 * Closes the big-image screen when the photo is tapped, wherever the tap lands; x and y are
 * ignored.
 */
package tv.qualatia.habit.chat.activities;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class PhotoTapDismissListener implements PhotoViewAttacher.OnPhotoTapListener {
    final ShowBigImage activity;

    PhotoTapDismissListener(ShowBigImage activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        activity.finish();
    }
}
