/*
 * Tests that the Mine screens refuse bad input. Each test taps a control, then checks the latest
 * toast and, where it applies, that the screen stays open or that a value stays unchanged. The
 * profile editors are reached through ProfileEditTest's helpers, and feedback and the follow lists
 * through MineScreens.
 */
package tv.qualatia.habit.fragments;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import tv.qualatia.habit.R;
import tv.qualatia.habit.TestSupport;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.fragments.reflect.MineFragment;
import tv.qualatia.habit.fragments.reflect.MineScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The input checks of the Mine screens: empty and non-number edits, a birthday after today, empty
 * feedback, and the empty following and fans lists.
 */
@RunWith(RobolectricTestRunner.class)
public class MineInputChecksTest {

    @Test
    public void editorsRefuseEmptyInputAndClassSizesThatAreNoNumbers() {
        TestSupport.signIn(1);
        UserProfileFragment profile = ProfileEditTest.openProfile();

        FragmentBridgeActivity name = ProfileEditTest.openEditor(profile, R.id.click_name);
        ProfileEditTest.editorOf(name).edit.setText("");
        // An empty name is refused with a toast, and the editor stays open.
        shadowOf(name).clickMenuItem(R.id.btn_finish);
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(name.isFinishing());

        FragmentBridgeActivity count = ProfileEditTest.openEditor(profile, R.id.click_number);
        // Chinese numerals are refused; the later "30" is accepted, closes the editor and returns
        // RESULT_OK.
        ProfileEditTest.editorOf(count).edit.setText("三十");
        shadowOf(count).clickMenuItem(R.id.btn_finish);
        assertEquals("请输入数字人数", ShadowToast.getTextOfLatestToast());
        assertFalse(count.isFinishing());
        ProfileEditTest.editorOf(count).edit.setText("30");
        shadowOf(count).clickMenuItem(R.id.btn_finish);
        assertTrue(count.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(count).getResultCode());
    }

    @Test
    public void birthdayAfterTodayIsRefused() {
        TestSupport.signIn(2);
        UserProfileFragment profile = ProfileEditTest.openProfile();
        // The shown birthday is kept to check that a refused date leaves it as it was.
        String before = profile.birthday.getText().toString();

        profile.clickBirthday.performClick();
        // January 1 of next year is after today whatever today is; month 0 is January in Calendar
        // numbering.
        ProfileEditTest.pickDate(Calendar.getInstance().get(Calendar.YEAR) + 1, 0, 1);
        assertEquals("生日超过当前日期", ShadowToast.getTextOfLatestToast());
        assertEquals(before, profile.birthday.getText().toString());
    }

    @Test
    public void emptyFeedbackIsRefused() {
        TestSupport.signIn(2);
        FeedbackFragment feedback = MineScreens.openFrom(MineScreens.openSettings(MineScreens.openMine()), R.id.fl_feedback);
        // Sending empty feedback shows a toast and keeps the screen open.
        feedback.btnFeedback.performClick();
        assertEquals("反馈不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.getActivity().isFinishing());
    }

    @Test
    public void emptyFollowListsSaySo() {
        TestSupport.signIn(2);
        MineFragment mine = MineScreens.openMine();

        mine.getView().findViewById(R.id.ll_following).performClick();
        MineScreens.openNext();
        // The empty-list toast comes only after the list's reply, so the test waits for it.
        TestSupport.waitUntil(() -> "你还没有关注别人".equals(ShadowToast.getTextOfLatestToast()));

        mine.getView().findViewById(R.id.ll_followers).performClick();
        MineScreens.openNext();
        TestSupport.waitUntil(() -> "你还没有粉丝".equals(ShadowToast.getTextOfLatestToast()));
    }
}
