package tv.qualatia.habit.fragments;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.util.Calendar;

import tv.qualatia.habit.TestSupport;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.api.ApiClientHolder;
import tv.qualatia.habit.api.models.objs.HabitObj;
import tv.qualatia.habit.api.service.HabitApi;

/**
 * What the habit screen tests share: the app's API as the signed-in user, joining habits, opening
 * the screen the app started last, and finding shown texts.
 */
final class HabitScreens {

    private HabitScreens() {
    }

    static HabitApi api() {
        return ApiClientHolder.getInstance().getApi();
    }

    /** Joins a catalogue habit for a member (0 child, 2 mum, 3 dad) on the given weekdays, at 08:00 today. */
    static HabitObj join(int userId, int habitId, int forWhom, String days) {
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, 8);
        at.set(Calendar.MINUTE, 0);
        api().createHabit(forWhom, days, habitId, 1, "", at.getTimeInMillis() / 1000, 0).toBlocking().first();
        return habit(userId, habitId);
    }

    /** Creates a habit of the user's own, joined for the child every day, so that only this user keeps it. */
    static HabitObj ownHabit(int userId, String name) {
        api().createHabit(0, "1111111", 0, 0, name, System.currentTimeMillis() / 1000, 0).toBlocking().first();
        for (HabitObj habit : api().getHabits(userId, 0, 4, "", 1).toBlocking().first().getHabitList()) {
            if (habit.getName().equals(name)) {
                return habit;
            }
        }
        return null;
    }

    /** The habit as the user's own list shows it, or null when not joined. */
    static HabitObj habit(int userId, int habitId) {
        for (HabitObj habit : api().getHabits(userId, 0, 4, "", 1).toBlocking().first().getHabitList()) {
            if (habit.getId() == habitId) {
                return habit;
            }
        }
        return null;
    }

    /** A plain activity to open the screens from: the app's start helpers need an activity's context. */
    static Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens the bridge screen the app started last. */
    static FragmentBridgeActivity openNext() {
        return Robolectric.buildActivity(FragmentBridgeActivity.class, TestSupport.nextScreen()).setup().get();
    }

    /** The shown text view whose text contains the text; null if none. */
    static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row showing the text. */
    static View row(View root, String text) {
        View view = findText(root, text);
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
