/*
 * Robolectric tests of the habit tab of TabMainActivity, run against the backend that TestSupport
 * starts before each test. Each test signs in, sometimes joins catalogue habits through the API
 * first, then opens the tabs with openTabs. It then polls the shown views with
 * TestSupport.waitUntil, because the lists fill in only after their replies arrive. overlaidList
 * picks the list laid over the pager, and HabitScreens finds rows by their shown text. The delete
 * test also checks the alarms: only the alarm of the habit that stays is left.
 */
package tv.qualatia.habit.fragments;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import tv.qualatia.habit.R;
import tv.qualatia.habit.TestSupport;
import tv.qualatia.habit.activities.TabMainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static tv.qualatia.habit.fragments.HabitScreens.findText;
import static tv.qualatia.habit.fragments.HabitScreens.join;
import static tv.qualatia.habit.fragments.HabitScreens.row;

/**
 * The 习惯 tab: my habits (J14), a family member's habits (J15), deleting a habit (J16).
 */
@RunWith(RobolectricTestRunner.class)
public class HabitListTest {

    @Before
    public void setUp() {
        // Runs before every test, so sign-in, joins and screen loads in each test reach a started
        // backend.
        TestSupport.startBackend();
    }

    private static TabMainActivity openTabs() {
        // The start helper issues an intent that TestSupport.nextScreen hands back; building the
        // activity from that intent opens the tabs as the app would, and setup() takes it through
        // create, start and resume to visible.
        TabMainActivity.start(HabitScreens.caller());
        return Robolectric.buildActivity(TabMainActivity.class, TestSupport.nextScreen()).setup().get();
    }

    /** The list the habit tab lays over its pager (the paged or the category list). */
    private static View overlaidList(TabMainActivity tabs) {
        // The overlaid list is taken by position: it is the second child of the pager's parent, so
        // a change to that layout order would make this return some other view.
        View pager = tabs.findViewById(R.id.vp_viewpager);
        return ((ViewGroup) pager.getParent()).getChildAt(1);
    }

    @Test
    public void familyWithoutHabitsSeesTheCatalogueAndMemberPages() {
        TestSupport.signIn(2);
        TabMainActivity tabs = openTabs();

        // The id check tells which of the two overlaid lists is showing, and the text check waits
        // for the catalogue reply; asserting before both hold would read the wrong list or an
        // unfilled one.
        TestSupport.waitUntil(() -> overlaidList(tabs).getId() == R.id.swipe_refresh_layout
                && findText(overlaidList(tabs), "每天阅读半小时") != null);
        assertNotNull(findText(overlaidList(tabs), "还没有习惯"));
        // The member page titles must show even though this user has joined no habit.
        View titles = tabs.findViewById(R.id.ll_view_pager_title);
        assertNotNull(findText(titles, "孩子的习惯"));
        assertNotNull(findText(titles, "妈妈的习惯"));
        assertNotNull(findText(titles, "爸爸的习惯"));
    }

    @Test
    public void childPageListsTheChildsHabitAndOpensItsDetail() {
        int me = TestSupport.signIn(2);
        // Joins catalogue habit 101 for member 0 on all seven days; its shown name is the text the
        // test then looks for.
        join(me, 101, 0, "1111111");
        TabMainActivity tabs = openTabs();
        View pager = tabs.findViewById(R.id.vp_viewpager);

        TestSupport.waitUntil(() -> findText(pager, "每天阅读半小时") != null);
        // A habit joined just now shows zero days kept in its row.
        assertNotNull(findText(row(pager, "每天阅读半小时"), "已坚持0天"));
        row(pager, "每天阅读半小时").performClick();

        Intent detail = TestSupport.nextScreen();
        // The default of -1 makes a missing extra fail; 0 is the member the habit was joined for.
        assertEquals("HabitDetailFragment", detail.getStringExtra("fragment_name"));
        assertEquals(0, detail.getIntExtra("someOneHabit", -1));
    }

    @Test
    public void teacherDeletesAHabitFromThePagedList() {
        int me = TestSupport.signIn(1);
        join(me, 101, 0, "1111111");
        join(me, 201, 0, "1111111");
        // The alarms are scheduled directly, one per habit, so that after the delete the test can
        // check that only the deleted habit's alarm is gone.
        AlarmReceiver.schedule(RuntimeEnvironment.getApplication(), 101, "每天阅读半小时", "1000000", 0);
        AlarmReceiver.schedule(RuntimeEnvironment.getApplication(), 201, "早睡早起", "0111111", 0);
        TabMainActivity tabs = openTabs();
        TestSupport.waitUntil(() -> findText(overlaidList(tabs), "早睡早起") != null);

        // A long click opens a dialog with a delete entry, and that entry opens a confirm
        // AlertDialog; only its positive button carries out the delete.
        row(overlaidList(tabs), "早睡早起").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Both conditions are awaited, because the toast and the list refresh may come at
        // different times.
        TestSupport.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())
                && findText(overlaidList(tabs), "早睡早起") == null);
        assertNotNull(findText(overlaidList(tabs), "每天阅读半小时"));
        // HabitScreens.habit returns null when the habit is not in the user's list, so this checks
        // the delete on the backend as well as on screen.
        assertNull(HabitScreens.habit(me, 201));
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        // Exactly one alarm is left, and its saved intent names the habit that was kept.
        assertEquals(1, alarms.size());
        assertEquals("每天阅读半小时", shadowOf(alarms.get(0).operation).getSavedIntent().getStringExtra("habitName"));
    }
}
