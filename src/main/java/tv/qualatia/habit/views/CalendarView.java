package tv.qualatia.habit.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One month as a header row of weekdays and a row per week (Sunday first), with marked days shown
 * as filled circles. Opens on the current month.
 */
public class CalendarView extends LinearLayout {

    public interface OnCellClickListener {
        void onCellClick(View cell, CalendarDay day);
    }

    private static final String[] WEEKDAYS = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * The first day of the month shown.
     */
    private final Calendar month = Calendar.getInstance();
    private final Set<Integer> markedDays = new HashSet<>();

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        month.set(Calendar.DAY_OF_MONTH, 1);
        build();
    }

    /**
     * Shows the given month (from 0) and marks (or, with marked false, unmarks) the given days of
     * it. Marks of a month shown before are dropped; with clearOthers so are this month's.
     */
    public void markDays(int year, int month, boolean clearOthers, boolean marked, List<Integer> days) {
        if (year != this.month.get(Calendar.YEAR) || month != this.month.get(Calendar.MONTH)) {
            this.month.set(year, month, 1);
            markedDays.clear();
        }
        if (clearOthers) {
            markedDays.clear();
        }
        if (marked) {
            markedDays.addAll(days);
        } else {
            markedDays.removeAll(days);
        }
        build();
    }

    private void build() {
        removeAllViews();
        CalendarRowView header = new CalendarRowView(getContext(), null);
        header.setIsHeaderRow(true);
        for (String weekday : WEEKDAYS) {
            header.addView(cell(weekday, null, false));
        }
        addView(header);

        int year = month.get(Calendar.YEAR);
        int monthIndex = month.get(Calendar.MONTH);
        int offset = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        CalendarRowView row = null;
        for (int i = 0; i < offset + days; i++) {
            if (i % 7 == 0) {
                row = new CalendarRowView(getContext(), null);
                addView(row);
            }
            int day = i - offset + 1;
            row.addView(day < 1 ? cell("", null, false)
                    : cell(String.valueOf(day), new CalendarDay(year, monthIndex, day), markedDays.contains(day)));
        }
    }

    private TextView cell(String text, CalendarDay day, boolean marked) {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setText(text);
        cell.setTag(day);
        if (marked) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(0xFF00B6F8);
            cell.setBackground(circle);
            cell.setTextColor(Color.WHITE);
        }
        return cell;
    }
}
