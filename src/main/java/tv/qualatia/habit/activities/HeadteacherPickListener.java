package tv.qualatia.habit.activities;

import android.content.DialogInterface;

/**
 * Puts the chosen "是"/"否" into the headteacher field and closes the dialog.
 */
class HeadteacherPickListener implements DialogInterface.OnClickListener {

    final PerfectInfoActivity activity;

    HeadteacherPickListener(PerfectInfoActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        activity.tvHeadteacher.setText(activity.yesNoOptions[which]);
        dialog.dismiss();
    }
}
