/*
 * Dialog button handler that closes the alarm screen by finishing its activity, whichever button
 * index was pressed.
 */
package tv.qualatia.habit.activities;

import android.content.DialogInterface;

class AlarmFinishListener implements DialogInterface.OnClickListener {

    final AlarmActivity activity;

    AlarmFinishListener(AlarmActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        activity.finish();
    }
}
