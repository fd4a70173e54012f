/*
 * Tests of a habit's reminder: the settings form that sets it, and the alarm and notification that
 * follow. openSettings joins a habit and waits until the form shows the saved weekdays. remindOn
 * ticks the seven weekday boxes from a string of '0' and '1' characters, sets the time picker and
 * taps finish, then waits for the save toast. The tests then read the saved reminder back through
 * the API, or inspect the alarm, the notification and the wake lock through Robolectric shadows.
 */
package tv.qualatia.habit.fragments;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import tv.qualatia.habit.R;
import tv.qualatia.habit.TestSupport;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.activities.TabMainActivity;
import tv.qualatia.habit.api.models.responses.UserHabitSetInfoResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A habit's reminder: set on the settings screen (J20), then ringing on its weekdays (J21).
 */
@RunWith(RobolectricTestRunner.class)
public class HabitSettingsTest {

    private Application app;
    private int me;

    @Before
    public void setUp() {
        me = TestSupport.signIn(2);
        app = RuntimeEnvironment.getApplication();
    }

    /** Opens the settings of a joined habit and waits for the form to show the saved weekdays. */
    private FragmentBridgeActivity openSettings(int habitId, String days) {
        FragmentBridgeActivity.startHabitSettings(HabitScreens.caller(), HabitScreens.join(me, habitId, 0, days));
        FragmentBridgeActivity bridge = HabitScreens.openNext();
        LinearLayout week = bridge.findViewById(R.id.ll_week);
        // Waits on the box of the last '1', for example index 6 for "1010101"; that box being
        // ticked shows the saved reply has filled the form. days must contain at least one '1'.
        TestSupport.waitUntil(() -> ((CheckBox) week.getChildAt(days.lastIndexOf('1'))).isChecked());
        return bridge;
    }

    private static void remindOn(FragmentBridgeActivity bridge, String days, int hour, int minute) {
        LinearLayout week = bridge.findViewById(R.id.ll_week);
        // Character i of days sets the box at child i of the week row.
        for (int i = 0; i < 7; i++) {
            ((CheckBox) week.getChildAt(i)).setChecked(days.charAt(i) == '1');
        }
        TimePicker picker = bridge.findViewById(R.id.tp_time_picker);
        picker.setCurrentHour(hour);
        picker.setCurrentMinute(minute);
        // Finish is a menu item, and saving ends with a toast, so the test waits for that toast
        // before returning.
        shadowOf(bridge).clickMenuItem(R.id.btn_finish);
        TestSupport.waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void formShowsTheSavedReminderAndSavesTheNewOne() {
        FragmentBridgeActivity bridge = openSettings(102, "1010101");
        LinearLayout week = bridge.findViewById(R.id.ll_week);
        // Index 1 is '0' in "1010101", so that box is unticked; hour 8 comes from join's 08:00.
        assertFalse(((CheckBox) week.getChildAt(1)).isChecked());
        assertEquals(8, (int) ((TimePicker) bridge.findViewById(R.id.tp_time_picker)).getCurrentHour());

        remindOn(bridge, "0111110", 7, 30);

        // Saving closes the settings screen.
        assertTrue(bridge.isFinishing());
        UserHabitSetInfoResponse saved = HabitScreens.api().queryUserHabitSetInfo(102, me).toBlocking().first();
        assertEquals("0111110", saved.getDay());
        Calendar at = Calendar.getInstance();
        // The saved time is in seconds, so it is multiplied by 1000 for Calendar.
        at.setTimeInMillis(saved.getTime() * 1000L);
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
    }

    /** A finish tapped before the saved reminder has come keeps the member the habit is for. */
    @Test
    public void finishBeforeTheFormIsFilledKeepsTheHabitsMember() {
        FragmentBridgeActivity.startHabitSettings(HabitScreens.caller(), HabitScreens.join(me, 103, 2, "1111111"));
        // Finish is tapped right after resume, without waiting for the saved reminder to fill the
        // form; only box 1 is then ticked, so the saved days are "0100000", and the member stays
        // 2.
        FragmentBridgeActivity bridge = Robolectric.buildActivity(FragmentBridgeActivity.class, TestSupport.nextScreen())
                .create().start().resume().get();
        ((CheckBox) ((LinearLayout) bridge.findViewById(R.id.ll_week)).getChildAt(1)).setChecked(true);

        shadowOf(bridge).clickMenuItem(R.id.btn_finish);

        TestSupport.waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        UserHabitSetInfoResponse saved = HabitScreens.api().queryUserHabitSetInfo(103, me).toBlocking().first();
        assertEquals("0100000", saved.getDay());
        assertEquals(2, saved.getAdd2SomeOne());
    }

    @Test
    public void savedReminderRingsOnItsWeekdayAndOpensTheApp() {
        FragmentBridgeActivity bridge = openSettings(302, "1111111");
        // Only box 1 is ticked, at 19:00.
        remindOn(bridge, "0100000", 19, 0);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        // One alarm that repeats weekly: 7 times INTERVAL_DAY.
        assertEquals(1, scheduled.size());
        ShadowAlarmManager.ScheduledAlarm alarm = scheduled.get(0);
        assertEquals(7 * AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // The box at index 1 yields a Monday trigger at 19:00, in the future.
        assertEquals(Calendar.MONDAY, at.get(Calendar.DAY_OF_WEEK));
        assertEquals(19, at.get(Calendar.HOUR_OF_DAY));

        // Firing the alarm runs its receiver; the notification may come later, so the test waits
        // for it.
        alarms.fireAlarm(alarm);
        TestSupport.waitUntil(() -> !shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().isEmpty());
        Notification reminder = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals("习惯提醒", shadowOf(reminder).getContentTitle());
        assertEquals("饭后散步", shadowOf(reminder).getContentText());
        // The notification's tap intent opens the main tabs.
        assertEquals(TabMainActivity.class.getName(),
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
        // The wake lock is held right after the alarm fires and is released within a minute of
        // main-looper time.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }
}
