/*
 * Checks what the habit screens refuse or confirm first, signed in as user 2. The cases are saving
 * a reminder or a new habit with no weekday ticked, submitting an empty record, cancelling a
 * delete, and sending an empty comment. Each test drives a screen to its guard and asserts the
 * toast or dialog text. It then checks that nothing changed, either on screen (the screen stays
 * open, the comment count stays 0) or on the server (the day setting and the habit are still
 * there). saveWithoutWeekdays is shared by the settings and create forms, since both carry the
 * same week row.
 */
package tv.qualatia.habit.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tv.qualatia.habit.R;
import tv.qualatia.habit.TestSupport;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.activities.TabMainActivity;
import tv.qualatia.habit.api.models.objs.HabitObj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static tv.qualatia.habit.fragments.HabitScreens.api;
import static tv.qualatia.habit.fragments.HabitScreens.findText;
import static tv.qualatia.habit.fragments.HabitScreens.row;

/**
 * What the habit screens refuse or ask first: a reminder without weekdays, an empty record, deleting
 * without confirming, an empty comment.
 */
@RunWith(RobolectricTestRunner.class)
public class HabitInputChecksTest {

    private int me;

    @Before
    public void setUp() {
        me = TestSupport.signIn(2);
    }

    /** Unchecks every weekday of the form and saves. */
    private static void saveWithoutWeekdays(FragmentBridgeActivity bridge) {
        // Each child of ll_week is cast to CheckBox, so the helper needs that row to hold only
        // check boxes.
        LinearLayout week = bridge.findViewById(R.id.ll_week);
        for (int i = 0; i < week.getChildCount(); i++) {
            ((CheckBox) week.getChildAt(i)).setChecked(false);
        }
        // With every day off, saving must be refused with the reminder-cycle toast and the screen
        // must stay open.
        shadowOf(bridge).clickMenuItem(R.id.btn_finish);
        assertEquals("请设置习惯提醒的周期", ShadowToast.getTextOfLatestToast());
        assertFalse(bridge.isFinishing());
    }

    @Test
    public void reminderNeedsAWeekday() {
        FragmentBridgeActivity.startHabitSettings(HabitScreens.caller(), HabitScreens.join(me, 203, 0, "1111111"));
        FragmentBridgeActivity settings = HabitScreens.openNext();
        LinearLayout week = settings.findViewById(R.id.ll_week);
        // The seventh box turning on shows that the saved days have been loaded into the form;
        // unticking before that could be undone by the load.
        TestSupport.waitUntil(() -> ((CheckBox) week.getChildAt(6)).isChecked());
        saveWithoutWeekdays(settings);
        // The server still holds the day string given at join, so the refused save sent nothing.
        assertEquals("1111111", api().queryUserHabitSetInfo(203, me).toBlocking().first().getDay());

        FragmentBridgeActivity.startCreateHabit(HabitScreens.caller(), "每天浇花");
        // The create form must refuse in the same way.
        saveWithoutWeekdays(HabitScreens.openNext());
    }

    @Test
    public void recordNeedsTextOrAPhoto() {
        FragmentBridgeActivity.startRecord(HabitScreens.caller(), HabitScreens.join(me, 203, 0, "1111111"));
        FragmentBridgeActivity bridge = HabitScreens.openNext();

        // Nothing is typed and no photo is picked, so the submit must be refused.
        shadowOf(bridge).clickMenuItem(R.id.btn_finish);

        assertEquals("发点文字或图片吧", ShadowToast.getTextOfLatestToast());
        assertFalse(bridge.isFinishing());
    }

    @Test
    public void deleteAsksWithTheHabitsNameAndCancelKeepsIt() {
        HabitScreens.join(me, 202, 0, "1111111");
        TabMainActivity.start(HabitScreens.caller());
        TabMainActivity tabs = Robolectric.buildActivity(TabMainActivity.class, TestSupport.nextScreen()).setup().get();
        View pager = tabs.findViewById(R.id.vp_viewpager);
        // The pager's habit list loads asynchronously, so the wait is for the joined habit's row.
        TestSupport.waitUntil(() -> findText(pager, "自己整理书包") != null);

        // A long press opens a menu dialog whose delete item leads to a confirmation that names
        // the habit.
        row(pager, "自己整理书包").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定删除习惯：自己整理书包 ？", shadowOf(confirm).getMessage().toString());
        // The negative button cancels, so habit 202 must still be found for me afterwards.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        assertNotNull(HabitScreens.habit(me, 202));
    }

    @Test
    public void emptyCommentIsNotSent() {
        HabitObj habit = HabitScreens.join(me, 203, 0, "1111111");
        // The record is posted before the page opens so its row appears in the first load.
        api().postRecord("整理了房间", 0L, 0L, 0, 203).toBlocking().first();
        FragmentBridgeActivity.startHabitDetail(HabitScreens.caller(), habit);
        View root = HabitScreens.openNext().getWindow().getDecorView();
        TestSupport.waitUntil(() -> row(root, "整理了房间") != null);
        View row = row(root, "整理了房间");

        row.findViewById(R.id.ll_comment_bar).performClick();
        // Sends with the comment input left empty.
        row.findViewById(R.id.tv_send).performClick();

        assertEquals("评论的内容不能为空", ShadowToast.getTextOfLatestToast());
        // The count stays at 0, showing that no comment was added.
        assertEquals("0", ((TextView) row.findViewById(R.id.tv_comment_count)).getText().toString());
    }
}
