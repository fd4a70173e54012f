package tv.qualatia.habit.activities;

import android.content.DialogInterface;

/**
 * Puts the chosen gender into the gender field and closes the dialog.
 */
class GenderPickListener implements DialogInterface.OnClickListener {

    final PerfectInfoActivity activity;

    GenderPickListener(PerfectInfoActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        activity.tvGender.setText(activity.genderOptions[which]);
        dialog.dismiss();
    }
}
