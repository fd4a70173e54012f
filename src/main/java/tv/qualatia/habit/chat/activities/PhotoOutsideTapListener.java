/*
 * Closes the big-image screen when the PhotoView is tapped; the view and the tap coordinates are
 * not used.
 */
package tv.qualatia.habit.chat.activities;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class PhotoOutsideTapListener implements PhotoViewAttacher.OnViewTapListener {
    final ShowBigImage activity;

    PhotoOutsideTapListener(ShowBigImage activity) {
        this.activity = activity;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        activity.finish();
    }
}
