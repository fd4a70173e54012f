package tv.qualatia.habit.fragments.base;

import android.support.v4.app.DialogFragment;

/**
 * Base of the app's dialog fragments (check-in result, upgrade prompt).
 */
public class BaseDialogFragment extends DialogFragment {
}
