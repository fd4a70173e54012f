/*
 * Walks a signed-in user through adding content with two photos to activity 1. The detail screen's
 * button opens a bridge screen, where an empty submit is refused with a toast. Two generated
 * photos come back through a simulated picker result, and the text is then submitted. The screen
 * is destroyed before the server replies, and record() is polled until this run's entry shows two
 * images whose URLs are distinct and answer HTTP 200.
 */
package tv.qualatia.habit.fragments;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.widget.Button;
import android.widget.EditText;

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
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;

import tv.qualatia.habit.R;
import tv.qualatia.habit.TestSupport;
import tv.qualatia.habit.activities.ActivityDetailActivity;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.api.ApiClientHolder;
import tv.qualatia.habit.api.models.objs.RecordObj;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A teacher adds content with two photos to an activity (J46): the record and both photos, uploaded
 * through the upload service, end on the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityRecordTest {

    private Application app;

    @Before
    public void setUp() {
        TestSupport.signIn(1);
        app = RuntimeEnvironment.getApplication();
        // Marking storage mounted lets the photo handling that needs external storage run under
        // Robolectric.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * Looks through page 1 of the activity's record list for the entry whose content equals the
     * text, and returns null when none matches. It blocks on the API call, so it is meant to be
     * polled inside waitUntil. Only the first page is searched.
     */
    static RecordObj record(int activityId, String content) {
        for (RecordObj record : ApiClientHolder.getInstance().getApi().queryActivityDetail(activityId, 1)
                .toBlocking().first().getRecordList()) {
            if (content.equals(record.getContent())) {
                return record;
            }
        }
        return null;
    }

    @Test
    public void teacherAddsContentWithTwoPhotos() throws IOException {
        ActivityDetailActivity detail = Robolectric.buildActivity(ActivityDetailActivity.class,
                new Intent(app, ActivityDetailActivity.class).putExtra("activity_id", 1)).setup().get();
        Button btnIn = detail.findViewById(R.id.btn_in);
        // The button's label turns to the add-content text only after the detail has loaded.
        // Clicking before that could trigger a different action.
        TestSupport.waitUntil(() -> "添加内容".contentEquals(btnIn.getText()));
        btnIn.performClick();
        // The controller is kept rather than only the activity, so the lifecycle can be driven to
        // destroy further down.
        ActivityController<FragmentBridgeActivity> screen = Robolectric.buildActivity(FragmentBridgeActivity.class, TestSupport.nextScreen()).setup();
        FragmentBridgeActivity bridge = screen.get();

        shadowOf(bridge).clickMenuItem(R.id.btn_finish);
        // Submitting with neither text nor photo must be refused before anything is sent.
        assertEquals("发点文字或图片吧", ShadowToast.getTextOfLatestToast());

        bridge.findViewById(R.id.ll_add_photo).performClick();
        Intent picker = TestSupport.nextScreen();
        assertEquals(PickerPhotoActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> photos = new ArrayList<>();
        photos.add(TestSupport.photo("red", 0xFFFF0000));
        photos.add(TestSupport.photo("blue", 0xFF0000FF));
        // Answers the picker intent as if the user chose both photos, under the SELECTED_PHOTOS
        // key the screen reads.
        shadowOf(bridge).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
        // The nanoTime suffix makes the text unique per run, so record() matches this run's entry
        // and not one left from earlier runs.
        String content = "亲子阅读 " + System.nanoTime();
        ((EditText) bridge.findViewById(R.id.et_content)).setText(content);
        shadowOf(bridge).clickMenuItem(R.id.btn_finish);
        // The screen is left before the reply: the record is still posted and its photos go up.
        screen.pause().stop().destroy();

        TestSupport.waitUntil(() -> "记录成功".equals(ShadowToast.getTextOfLatestToast()));
        // record() runs twice per poll; the first call guards the second against null.
        TestSupport.waitUntil(() -> record(1, content) != null && record(1, content).getImgObjList().size() == 2);
        ArrayList<String> urls = record(1, content).getImagePaths();
        // Putting the URLs in a set checks that the two uploads got separate addresses; a repeated
        // URL would give a set of size 1.
        assertEquals(2, new HashSet<>(urls).size());
        for (String url : urls) {
            assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
        }
    }
}
