package tv.qualatia.habit.activities;

import android.view.View;

/**
 * The publish screen's add button: opens the photo picker.
 */
class PublishImageClickListener implements View.OnClickListener {

    final PublishActivity activity;

    PublishImageClickListener(PublishActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.clickAddImg(v);
    }
}
