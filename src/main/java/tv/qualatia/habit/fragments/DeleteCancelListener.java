/*
 * Handles the negative button of the delete confirmation dialog built in HabitDeleteClickListener
 * by closing that dialog without starting any delete.
 */
package tv.qualatia.habit.fragments;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final HabitDeleteClickListener clickListener;

    DeleteCancelListener(HabitDeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
