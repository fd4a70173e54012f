/*
 * EditFragment without changes, reached through its own factory method.
 */
package tv.qualatia.habit.fragments;

import android.support.v4.app.Fragment;

public class EditNameFragment extends EditFragment {

	public static Fragment newInstance() {
		return new EditNameFragment();
	}
}
