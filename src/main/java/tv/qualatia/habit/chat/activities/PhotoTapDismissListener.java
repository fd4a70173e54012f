package tv.qualatia.habit.chat.activities;

import android.view.View;

import tv.qualatia.habit.chat.widget.photoview.b_2;

class PhotoTapDismissListener implements b_2.d_2 {
    final ShowBigImage activity;

    PhotoTapDismissListener(ShowBigImage activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view, float x, float y) {
        // This callback ends ShowBigImage, returning to the previous screen.
        activity.finish();
    }
}
