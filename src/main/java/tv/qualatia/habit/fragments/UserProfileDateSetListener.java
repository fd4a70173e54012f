/*
 * Adapts a UserProfileFragment into a DatePickerDialog date listener that hands the chosen date to
 * onBirthdaySet. Instances come only from create.
 */
package tv.qualatia.habit.fragments;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class UserProfileDateSetListener implements DatePickerDialog.OnDateSetListener {

    private final UserProfileFragment fragment;

    private UserProfileDateSetListener(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static DatePickerDialog.OnDateSetListener create(UserProfileFragment fragment) {
        return new UserProfileDateSetListener(fragment);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear follows the DatePicker convention of 0 for January, so a pick of March
        // arrives as 2 and is passed on unchanged.
        fragment.onBirthdaySet(view, year, monthOfYear, dayOfMonth);
    }
}
