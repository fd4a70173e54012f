package tv.qualatia.habit.chat.activities;

import android.view.View;

import tv.qualatia.habit.chat.widget.photoview.b_2;

class PhotoOutsideTapListener implements b_2.e {
    final ShowBigImage activity;

    PhotoOutsideTapListener(ShowBigImage activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view, float x, float y) {
        // This callback also ends ShowBigImage, so both listeners close the viewer.
        activity.finish();
    }
}
