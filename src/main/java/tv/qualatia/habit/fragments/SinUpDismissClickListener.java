package tv.qualatia.habit.fragments;

import android.content.DialogInterface;

final class SinUpDismissClickListener implements DialogInterface.OnClickListener {
    /**
     * Shared singleton, because dismissDialog is static and this class holds no fragment or other
     * state.
     */
    private static final SinUpDismissClickListener instance = new SinUpDismissClickListener();

    private SinUpDismissClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SinUpActivityFragment.dismissDialog(dialog, which);
    }
}
