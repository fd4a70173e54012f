package tv.qualatia.habit.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts for the lists and detail screens. Every time is in milliseconds, shown in the
 * device's time zone.
 */
public class DateUtils {
    private static final String[] WEEKDAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static String formatDate(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * yyyy-MM-dd
     */
    public static String formatDate(long time) {
        return formatDate("yyyy-MM-dd", time);
    }

    /**
     * yyyy-MM-dd HH:mm
     */
    public static String formatDateTime(long time) {
        return formatDate("yyyy-MM-dd HH:mm", time);
    }

    /**
     * HH:mm
     */
    public static String formatTime(long time) {
        return formatDate("HH:mm", time);
    }

    /**
     * 周日 to 周六
     */
    public static String formatWeekday(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return WEEKDAYS[calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY];
    }
}
