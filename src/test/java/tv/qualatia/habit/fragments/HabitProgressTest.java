/*
 * Tests of four screens about how a habit is going: its ranking, growth reward, calendar and topic
 * page. Each screen is opened with a FragmentBridgeActivity start helper and then built from the
 * intent the app issued. setUp signs in and creates a habit of the user's own, with a name suffix
 * so that only this user keeps it. checkedIn checks the habit in once through the API and reloads
 * it, so the screen gets the updated habit. The tests poll with waitUntil because the screens fill
 * in after their replies arrive.
 */
package tv.qualatia.habit.fragments;

import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.List;

import backend.HabitBackend;

import tv.qualatia.habit.R;
import tv.qualatia.habit.TestSupport;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.adapters.base.BaseHeaderFooterAdapter;
import tv.qualatia.habit.api.models.objs.HabitObj;
import tv.qualatia.habit.utils.SessionUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static tv.qualatia.habit.fragments.HabitScreens.api;
import static tv.qualatia.habit.fragments.HabitScreens.findText;
import static tv.qualatia.habit.fragments.HabitScreens.row;

/**
 * How a habit goes: its ranking (J25), the growth reward (J26), my calendar (J27), its topic page (J28).
 */
@RunWith(RobolectricTestRunner.class)
public class HabitProgressTest {

    private int me;
    private HabitObj habit;

    @Before
    public void setUp() {
        me = TestSupport.signIn(3);
        // The suffix is the nanosecond clock modulo 100000, for example 123456789012 gives 89012,
        // so it has at most five digits. ownHabit returns the first habit with a matching name,
        // and the suffix keeps that from being another test's habit.
        habit = HabitScreens.ownHabit(me, "每天做家务" + System.nanoTime() % 100000);
    }

    private HabitObj checkedIn() {
        // Blocks until the check-in reply has come, then reloads the habit from the user's list so
        // that the object passed to a screen reflects the check-in.
        api().signIn(habit.getId(), 10).toBlocking().first();
        return HabitScreens.habit(me, habit.getId());
    }

    @Test
    public void rankingListsTheMembersByDaysKept() {
        FragmentBridgeActivity.startHabitRank(HabitScreens.caller(), checkedIn());
        View root = HabitScreens.openNext().getWindow().getDecorView();

        // The signed-in user is the only keeper, so that user ranks first with one day kept after
        // one check-in.
        TestSupport.waitUntil(() -> findText(root, SessionUtils.getUserName()) != null);
        View row = row(root, SessionUtils.getUserName());
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_rank)).getText().toString());
        assertEquals("已坚持1天", ((TextView) row.findViewById(R.id.tv_sort)).getText().toString());
    }

    /** Eleven members keep the habit: the ranking's second page comes when the list is scrolled to its end. */
    @Test
    public void rankingLoadsItsSecondPage() {
        // Ten more users, each signed in in turn, join the same habit; with the owner, eleven keep
        // it.
        for (int i = 0; i < 10; i++) {
            TestSupport.signIn(2);
            api().createHabit(2, "1111111", habit.getId(), 1, "", System.currentTimeMillis() / 1000, 0).toBlocking().first();
        }
        FragmentBridgeActivity.startHabitRank(HabitScreens.caller(), habit);
        RecyclerView ranking = HabitScreens.openNext().findViewById(R.id.content_recycler_view);
        List<?> shown = ((BaseHeaderFooterAdapter<?>) ranking.getAdapter()).getList();
        // The first page of the ranking holds ten rows.
        TestSupport.waitUntil(() -> shown.size() == 10);

        // Scrolling to the end asks for the second page, which adds the eleventh row.
        TestSupport.scrollToEnd(ranking);
        TestSupport.waitUntil(() -> shown.size() == 11);
    }

    @Test
    public void growthShowsItsPictureAndCountsUp() {
        FragmentBridgeActivity.startHabitGrow(HabitScreens.caller(), checkedIn());
        // The controller is kept so that the test can later take the screen through pause, stop
        // and destroy itself.
        ActivityController<FragmentBridgeActivity> screen =
                Robolectric.buildActivity(FragmentBridgeActivity.class, TestSupport.nextScreen()).setup();
        FragmentBridgeActivity bridge = screen.get();
        TextView seconds = bridge.findViewById(R.id.tv_sec);

        // The seconds text and the picture fill in only after the reply, so the test waits for
        // both.
        TestSupport.waitUntil(() -> seconds.getText().length() > 0
                && ((ImageView) bridge.findViewById(R.id.iv_grow)).getDrawable() != null);
        assertEquals("0", ((TextView) bridge.findViewById(R.id.tv_day)).getText().toString());
        String first = seconds.getText().toString();
        // A change in the seconds text shows that the counter ticks.
        TestSupport.waitUntil(() -> !first.contentEquals(seconds.getText()));

        // left while the next second's tick is queued
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Spins while the main looper is idle, that is, until the next tick has been queued, so
        // that the screen is destroyed with a tick pending.
        while (main.isIdle()) {
            Thread.yield();
        }
        screen.pause().stop().destroy();
        // Runs the pending tick after destroy; anything that tick throws against the destroyed
        // screen fails the test.
        main.idle();
    }

    @Test
    public void calendarMarksTheDaysCheckedIn() {
        FragmentBridgeActivity.startMyHabitDetail(HabitScreens.caller(), habit);
        FragmentBridgeActivity joined = HabitScreens.openNext();
        TestSupport.waitUntil(() -> habit.getName().contentEquals(((TextView) joined.findViewById(R.id.tv_name)).getText()));
        // Before any check-in this counter shows 0.
        assertEquals("0", ((TextView) joined.findViewById(R.id.tv_day3)).getText().toString());
        // a check-in last month, on a day other than today's: this month shows it unmarked
        Calendar lastMonth = Calendar.getInstance();
        // Picks a day number other than today's, for example 1 on the 15th or 2 on the 1st. Days 1
        // and 2 exist in every month, so setting them after going back a month never rolls into
        // another month.
        String otherDay = lastMonth.get(Calendar.DAY_OF_MONTH) == 1 ? "2" : "1";
        lastMonth.add(Calendar.MONTH, -1);
        lastMonth.set(Calendar.DAY_OF_MONTH, Integer.parseInt(otherDay));
        // Records a check-in at that past time directly on the backend.
        HabitBackend.checkedInAt(me, habit.getId(), lastMonth.getTimeInMillis());

        FragmentBridgeActivity.startMyHabitDetail(HabitScreens.caller(), checkedIn());
        FragmentBridgeActivity bridge = HabitScreens.openNext();
        TextView checks = bridge.findViewById(R.id.tv_day2);

        // The counter in tv_day2 reaches 2 once both check-ins are counted.
        TestSupport.waitUntil(() -> "2".contentEquals(checks.getText()));
        assertEquals(habit.getName(), ((TextView) bridge.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("1", ((TextView) bridge.findViewById(R.id.tv_day1)).getText().toString());
        // The counter in tv_day3, 0 on the first opening, now shows 1.
        assertEquals("1", ((TextView) bridge.findViewById(R.id.tv_day3)).getText().toString());
        String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        TextView todayCell = null;
        TextView otherDayCell = null;
        ViewGroup calendar = bridge.findViewById(R.id.calendarView);
        // Row 0 of the calendar is skipped, and day cells are read from the rows after it.
        for (int week = 1; week < calendar.getChildCount(); week++) {
            ViewGroup days = (ViewGroup) calendar.getChildAt(week);
            for (int day = 0; day < days.getChildCount(); day++) {
                TextView cell = (TextView) days.getChildAt(day);
                // contentEquals needs the whole text to match, so "1" does not match a "12" cell;
                // when several cells match, the last one wins.
                todayCell = today.contentEquals(cell.getText()) ? cell : todayCell;
                otherDayCell = otherDay.contentEquals(cell.getText()) ? cell : otherDayCell;
            }
        }
        assertNotNull(todayCell);
        // Today's cell, checked in, is white; the other day's check-in was last month, so this
        // month's cell with that number stays unmarked.
        assertEquals(Color.WHITE, todayCell.getCurrentTextColor());
        assertNotEquals(Color.WHITE, otherDayCell.getCurrentTextColor());
    }

    @Test
    public void topicPageListsItsRecordsAndJoinOpensTheSettings() {
        // A record posted under the habit, whose text then shows as a row on the topic page.
        api().postRecord("拖了一次地", 0L, 0L, 0, habit.getId()).toBlocking().first();
        FragmentBridgeActivity.startTagDetailFromHabit(HabitScreens.caller(), habit);
        FragmentBridgeActivity bridge = HabitScreens.openNext();
        View root = bridge.getWindow().getDecorView();

        TestSupport.waitUntil(() -> row(root, "拖了一次地") != null);
        // One user keeps the habit.
        assertEquals("1人在坚持", ((TextView) bridge.findViewById(R.id.tv_sort)).getText().toString());
        bridge.findViewById(R.id.btn_join).performClick();
        assertEquals("HabitSettingsFragment", TestSupport.nextScreen().getStringExtra("fragment_name"));
    }
}
