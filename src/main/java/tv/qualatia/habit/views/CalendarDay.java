package tv.qualatia.habit.views;

/**
 * The date of a CalendarView cell (month from 0).
 */
public class CalendarDay {
    public final int year;
    public final int month;
    public final int day;

    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
