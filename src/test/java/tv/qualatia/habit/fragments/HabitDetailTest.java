/*
 * Tests a joined habit's detail page and its record screen for user 2, with external storage
 * marked mounted and habit 103 joined in setUp. openWithRecord posts a record through the API and
 * opens the detail page once that row shows; record() reads page 1 of the habit's records to check
 * what the server holds. The tests cover the header before and after checking in, posting records
 * with photos, and liking and commenting on a row. Posting is also checked after a failure, after
 * leaving the screen, and after the session ends. Likes and comments must survive the row being
 * bound again. Toasts and server state are polled with waitUntil because replies arrive
 * asynchronously.
 */
package tv.qualatia.habit.fragments;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.wechat.photopicker.PickerPhotoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;

import backend.HabitBackend;
import tv.qualatia.habit.R;
import tv.qualatia.habit.TestSupport;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.api.models.objs.HabitObj;
import tv.qualatia.habit.api.models.objs.Record;
import tv.qualatia.habit.utils.SessionUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.qualatia.habit.fragments.HabitScreens.api;
import static tv.qualatia.habit.fragments.HabitScreens.findText;
import static tv.qualatia.habit.fragments.HabitScreens.row;

/**
 * A joined habit's page: its header and records (J22), checking in (J23), recording the day with
 * photos (J24), and liking (J30) and commenting on (J31) a record in its list.
 */
@RunWith(RobolectricTestRunner.class)
public class HabitDetailTest {

    private Application app;
    private int me;
    /**
     * The habit joined in setUp; each test opens its screens for this same habit.
     */
    private HabitObj habit;

    @Before
    public void setUp() {
        me = TestSupport.signIn(2);
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        habit = HabitScreens.join(me, 103, 0, "1111111");
    }

    /** Posts a record on the habit through the app's API and opens the habit's page once it lists it. */
    private FragmentBridgeActivity openWithRecord(String content) {
        // Posting before the page opens puts the record in the first load, and the wait on its row
        // shows the list has been bound.
        api().postRecord(content, 0L, 0L, 0, habit.getId()).toBlocking().first();
        FragmentBridgeActivity.startHabitDetail(HabitScreens.caller(), habit);
        FragmentBridgeActivity bridge = HabitScreens.openNext();
        TestSupport.waitUntil(() -> row(bridge.getWindow().getDecorView(), content) != null);
        return bridge;
    }

    /**
     * Returns the first record on page 1 whose content equals the text, or null. Inside waitUntil
     * it queries the server on every try.
     */
    private static Record record(int habitId, String content) {
        for (Record record : api().getHabitRecords(habitId, 1, 1).toBlocking().first().getDataList()) {
            if (content.equals(record.getRecordObj().getContent())) {
                return record;
            }
        }
        return null;
    }

    @Test
    public void showsTheHeaderAndTheFamilysRecords() {
        FragmentBridgeActivity bridge = openWithRecord("今天写了一页字");
        View row = row(bridge.getWindow().getDecorView(), "今天写了一页字");

        assertEquals("#每天练字#", ((TextView) row.findViewById(R.id.tv_desc)).getText().toString());
        // The row names its author as the signed-in user, as read from SessionUtils.
        assertNotNull(findText(row, SessionUtils.getUserName()));
        // A fresh join has no check-ins yet, so both counters read 0 and the check-in button
        // shows.
        assertEquals("0天", ((TextView) bridge.findViewById(R.id.tv_kept_sign_in_days)).getText().toString());
        assertEquals("0次", ((TextView) bridge.findViewById(R.id.tv_count_sign_in)).getText().toString());
        assertEquals(View.VISIBLE, bridge.findViewById(R.id.tv_sing_in).getVisibility());
    }

    @Test
    public void checkInShowsTheRewardHidesTheButtonAndOpensTheRecord() {
        FragmentBridgeActivity.startHabitDetail(HabitScreens.caller(), habit);
        // The controller stops short of resume so that the button can be hidden before the page's
        // own state arrives.
        ActivityController<FragmentBridgeActivity> controller = Robolectric.buildActivity(
                FragmentBridgeActivity.class, TestSupport.nextScreen()).create().start().postCreate(null);
        FragmentBridgeActivity bridge = controller.get();
        // The page shows the button again once its own sign-in state has come; only then is it clicked.
        bridge.findViewById(R.id.tv_sing_in).setVisibility(View.GONE);
        controller.resume().visible();
        TestSupport.waitUntil(() -> bridge.findViewById(R.id.tv_sing_in).getVisibility() == View.VISIBLE);

        bridge.findViewById(R.id.tv_sing_in).performClick();

        // The reward dialog is added under the empty tag, so finding it by that tag marks the
        // check-in reply as handled.
        TestSupport.waitUntil(() -> bridge.getSupportFragmentManager().findFragmentByTag("") != null);
        Fragment dialog = bridge.getSupportFragmentManager().findFragmentByTag("");
        // One check-in gives +5 and a streak of one day. Both header counters move from 0 to 1 and
        // the button is hidden.
        assertEquals("+5", ((TextView) dialog.getView().findViewById(R.id.tv_score)).getText().toString());
        assertEquals("已经坚持1天啦", ((TextView) dialog.getView().findViewById(R.id.tv_count)).getText().toString());
        assertEquals(View.GONE, bridge.findViewById(R.id.tv_sing_in).getVisibility());
        assertEquals("1天", ((TextView) bridge.findViewById(R.id.tv_kept_sign_in_days)).getText().toString());
        assertEquals("1次", ((TextView) bridge.findViewById(R.id.tv_count_sign_in)).getText().toString());
        // After the reward, the page is expected to move on to the record screen.
        assertEquals("RecordFragment", TestSupport.nextScreen().getStringExtra("fragment_name"));
    }

    @Test
    public void recordsTheDayWithTwoPhotos() throws IOException {
        FragmentBridgeActivity.startRecord(HabitScreens.caller(), habit);
        FragmentBridgeActivity bridge = HabitScreens.openNext();

        bridge.findViewById(R.id.ll_add_photo).performClick();
        Intent picker = TestSupport.nextScreen();
        assertEquals(PickerPhotoActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> photos = new ArrayList<>();
        photos.add(TestSupport.photo("green", 0xFF00FF00));
        photos.add(TestSupport.photo("yellow", 0xFFFFFF00));
        // Answers the picker with both generated photo paths under SELECTED_PHOTOS.
        shadowOf(bridge).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
        // The nanoTime suffix keeps this run's record apart from those of earlier runs.
        String content = "写了两页 " + System.nanoTime();
        ((EditText) bridge.findViewById(R.id.et_content)).setText(content);
        shadowOf(bridge).clickMenuItem(R.id.btn_finish);

        TestSupport.waitUntil(() -> "记录成功".equals(ShadowToast.getTextOfLatestToast()));
        // On success the record screen closes itself.
        assertTrue(bridge.isFinishing());
        // The record and its two images are polled together, since the record can be listed before
        // both photos are attached.
        TestSupport.waitUntil(() -> record(habit.getId(), content) != null
                && record(habit.getId(), content).getRecordObj().getImgObjList().size() == 2);
    }

    /** Opens the record screen of the habit with a photo picked and the text typed. */
    private ActivityController<FragmentBridgeActivity> recordScreen(String content) throws IOException {
        FragmentBridgeActivity.startRecord(HabitScreens.caller(), habit);
        ActivityController<FragmentBridgeActivity> screen = Robolectric.buildActivity(
                FragmentBridgeActivity.class, TestSupport.nextScreen()).setup();
        FragmentBridgeActivity bridge = screen.get();
        bridge.findViewById(R.id.ll_add_photo).performClick();
        ArrayList<String> photos = new ArrayList<>();
        photos.add(TestSupport.photo("blue", 0xFF0000FF));
        // nextScreen() here yields the picker intent started by the add-photo click, so the result
        // answers that request.
        shadowOf(bridge).receiveResult(TestSupport.nextScreen(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
        ((EditText) bridge.findViewById(R.id.et_content)).setText(content);
        // The controller is returned so callers can drive the lifecycle, for example destroying
        // the screen while a post is in flight.
        return screen;
    }

    @Test
    public void aRecordThatFailsStaysAndOneLeftBeforeItsReplyStillGetsItsPhotos() throws IOException {
        String content = "读了三页 " + System.nanoTime();
        ActivityController<FragmentBridgeActivity> screen = recordScreen(content);
        // The backend is told to fail the next article/record call; the retry further down is
        // expected to succeed.
        HabitBackend.failNext("article/record");
        shadowOf(screen.get()).clickMenuItem(R.id.btn_finish);
        TestSupport.waitUntil(() -> "记录失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed post leaves the screen open with its text and photo, so the same screen can
        // send again.
        assertFalse(screen.get().isFinishing());

        // sent again, and the screen left before the reply
        shadowOf(screen.get()).clickMenuItem(R.id.btn_finish);
        screen.pause().stop().destroy();
        // The single picked photo must still reach the record after the screen is destroyed, so
        // the upload must not be tied to the activity.
        TestSupport.waitUntil(() -> record(habit.getId(), content) != null
                && record(habit.getId(), content).getRecordObj().getImgObjList().size() == 1);
        // The success toast is still shown even though its screen no longer exists.
        assertEquals("记录成功", ShadowToast.getTextOfLatestToast());

        // a refusal, here of an ended session, is told and the screen stays
        ActivityController<FragmentBridgeActivity> again = recordScreen("又读了两页");
        // Logging out through the API ends the session before the submit, so the server is
        // expected to refuse it.
        api().logout().toBlocking().first();
        shadowOf(again.get()).clickMenuItem(R.id.btn_finish);
        TestSupport.waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.get().isFinishing());
    }

    @Test
    public void likeTurnsTheIconRedAndCountsTheLiker() {
        FragmentBridgeActivity bridge = openWithRecord("练了十个字");
        View root = bridge.getWindow().getDecorView();

        // The tap goes to ll_like_wrapper; every check afterwards looks the row up again in case
        // the list rebinds it.
        row(root, "练了十个字").findViewById(R.id.ll_like_wrapper).performClick();

        TestSupport.waitUntil(() -> "1人赞".contentEquals(
                ((TextView) row(root, "练了十个字").findViewById(R.id.tv_like_count)).getText()));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        View row = row(root, "练了十个字");
        // A liked record shows a red icon and a praise count of 1, and the bar of liking users
        // becomes visible.
        assertEquals(Color.RED, ((TextView) row.findViewById(R.id.icon_like)).getCurrentTextColor());
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_praise_count)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.fl_list_user_bar).getVisibility());
    }

    @Test
    public void commentIsSentAndAppendedToTheRecord() {
        FragmentBridgeActivity bridge = openWithRecord("字写得更整齐了");
        View row = row(bridge.getWindow().getDecorView(), "字写得更整齐了");

        // Tapping the comment bar opens the inline input inside the row.
        row.findViewById(R.id.ll_comment_bar).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_comment).getVisibility());
        ((EditText) row.findViewById(R.id.et_content)).setText("写得真好");
        row.findViewById(R.id.tv_send).performClick();

        TestSupport.waitUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // The comment is appended in the row's comment area with a colon before its text. The
        // count then reads 1, the input closes, and the server holds exactly one comment.
        assertNotNull(findText(row.findViewById(R.id.ll_comment_wrapper), ":写得真好"));
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_comment_count)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.ll_comment).getVisibility());
        assertEquals(1, record(habit.getId(), "字写得更整齐了").getCommentList().size());
    }

    @Test
    public void likeAndCommentStayWhenTheRowIsBoundAgain() {
        FragmentBridgeActivity bridge = openWithRecord("背了一首古诗");
        View root = bridge.getWindow().getDecorView();
        // the same page opened once more, with a list of its own, and left again
        FragmentBridgeActivity.startHabitDetail(bridge, habit);
        // The second page builds its own list for the same habit. Destroying it checks that the
        // first page's rows keep using the first page's context.
        ActivityController<FragmentBridgeActivity> second = Robolectric.buildActivity(
                FragmentBridgeActivity.class, TestSupport.nextScreen()).setup();
        TestSupport.waitUntil(() -> row(second.get().getWindow().getDecorView(), "背了一首古诗") != null);
        second.pause().stop().destroy();

        row(root, "背了一首古诗").findViewById(R.id.ll_like_wrapper).performClick();
        TestSupport.waitUntil(() -> "1人赞".contentEquals(
                ((TextView) row(root, "背了一首古诗").findViewById(R.id.tv_like_count)).getText()));
        ViewGroup likers = row(root, "背了一首古诗").findViewById(R.id.ll_good_list_users_bar);
        // The newest liker's view must be created with the first page's context, not that of the
        // destroyed second page.
        assertSame(bridge, likers.getChildAt(likers.getChildCount() - 1).getContext());
        row(root, "背了一首古诗").findViewById(R.id.ll_comment_bar).performClick();
        ((EditText) row(root, "背了一首古诗").findViewById(R.id.et_content)).setText("背得很熟");
        row(root, "背了一首古诗").findViewById(R.id.tv_send).performClick();
        TestSupport.waitUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));

        // the row is bound anew from its record, as after scrolling away and back
        RecyclerView list = bridge.findViewById(R.id.content_recycler_view);
        // A full rebind redraws each row from its record data, so the like and the comment must
        // have been stored in that data and not only drawn on the views.
        list.getAdapter().notifyDataSetChanged();
        // Once no layout is pending, the rows have been rebound and can be read.
        TestSupport.waitUntil(() -> !list.isLayoutRequested());
        View row = row(root, "背了一首古诗");
        assertEquals(Color.RED, ((TextView) row.findViewById(R.id.icon_like)).getCurrentTextColor());
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_praise_count)).getText().toString());
        assertEquals("1人赞", ((TextView) row.findViewById(R.id.tv_like_count)).getText().toString());
        assertNotNull(findText(row.findViewById(R.id.ll_comment_wrapper), ":背得很熟"));
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_comment_count)).getText().toString());

        // so the next tap takes the like back
        row.findViewById(R.id.ll_like_wrapper).performClick();
        // The rebound row still knows it is liked, so this tap takes the like back and the
        // server's like list empties.
        TestSupport.waitUntil(() -> "已取消点赞".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, record(habit.getId(), "背了一首古诗").getGoodList().size());
    }
}
