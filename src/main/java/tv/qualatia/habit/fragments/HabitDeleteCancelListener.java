/*
 * Negative-button handler for the delete confirmation: it only dismisses the dialog, so no delete
 * request is sent and the habit list stays as it is.
 */
package tv.qualatia.habit.fragments;

import android.content.DialogInterface;

class HabitDeleteCancelListener implements DialogInterface.OnClickListener {

    final HabitDeleteConfirmListener parent;

    HabitDeleteCancelListener(HabitDeleteConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
