package tv.qualatia.habit.views;

import android.util.Log;

/**
 * Logs how long the calendar's measure and layout passes take.
 */
class PerfLogger {

    static void log(String format, Object... args) {
        Log.v("PerfLogger", String.format(format, args));
    }
}
