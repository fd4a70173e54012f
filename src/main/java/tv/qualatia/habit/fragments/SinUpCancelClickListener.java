/*
 * Dialog button listener bound to one SinUpActivityFragment. A click passes the dialog and the
 * pressed button's which value to deleteActivity unchanged, leaving any check of which button was
 * pressed to the fragment.
 */
package tv.qualatia.habit.fragments;

import android.content.DialogInterface;

final class SinUpCancelClickListener implements DialogInterface.OnClickListener {
    private final SinUpActivityFragment fragment;

    private SinUpCancelClickListener(SinUpActivityFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(SinUpActivityFragment fragment) {
        return new SinUpCancelClickListener(fragment);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.deleteActivity(dialog, which);
    }
}
