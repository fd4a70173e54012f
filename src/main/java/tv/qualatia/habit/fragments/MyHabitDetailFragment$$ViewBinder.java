/*
 * Links the habit detail fragment to its three day-count text views, its calendar and its name
 * text view by id. On unbind it sets all five fields back to null, so none of them is held after
 * the view goes.
 */
package tv.qualatia.habit.fragments;

import android.view.View;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class MyHabitDetailFragment$$ViewBinder<T extends MyHabitDetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvDay1 = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_day1, "field 'tvDay1'"), R.id.tv_day1, "field 'tvDay1'");
        target.tvDay2 = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_day2, "field 'tvDay2'"), R.id.tv_day2, "field 'tvDay2'");
        target.tvDay3 = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_day3, "field 'tvDay3'"), R.id.tv_day3, "field 'tvDay3'");
        // The found view is cast to the CalendarView type of the field it fills. findRequiredView
        // fails at bind time if any of these ids is missing from the inflated layout.
        target.calendarView = finder.castView((View) finder.findRequiredView(
                source, R.id.calendarView, "field 'calendarView'"), R.id.calendarView, "field 'calendarView'");

        target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    }

    @Override
    public void unbind(T target) {
        // mark: unbind方法中没有调用find方法

        target.tvDay1 = null;
        target.tvDay2 = null;
        target.tvDay3 = null;
        target.calendarView = null;
        target.tvName = null;
    }
}
