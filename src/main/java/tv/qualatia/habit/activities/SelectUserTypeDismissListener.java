/*
 * Dialog button handler that only dismisses the clicked dialog, leaving the activity and any input
 * untouched.
 */
package tv.qualatia.habit.activities;

import android.content.DialogInterface;

class SelectUserTypeDismissListener implements DialogInterface.OnClickListener {

    final SelectUserTypeActivity activity;

    SelectUserTypeDismissListener(SelectUserTypeActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
    }
}
