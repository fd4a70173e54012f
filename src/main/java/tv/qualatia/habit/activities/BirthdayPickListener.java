package tv.qualatia.habit.activities;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Locale;

/**
 * Writes the picked date as yyyy-MM-dd, the form clickStart parses.
 */
class BirthdayPickListener implements DatePickerDialog.OnDateSetListener {

    final PerfectInfoActivity activity;

    BirthdayPickListener(PerfectInfoActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        // monthOfYear is zero-based.
        activity.tvBirthday.setText(String.format(Locale.US, "%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
    }
}
