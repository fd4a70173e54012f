/*
 * Checks a record's detail screen against data seeded through the API. postRecord creates the
 * record, attaches its pictures, likes it and comments on it as the signed-in author. openRecord
 * finds the record's row in the discovery feed, taps it and waits until the detail shows the
 * content. The test then adds a comment from the detail screen and checks both the screen and the
 * backend.
 */
package tv.qualatia.habit.fragments;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import tv.qualatia.habit.R;
import tv.qualatia.habit.TestSupport;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.api.ApiClientHolder;
import tv.qualatia.habit.api.service.HabitApi;
import tv.qualatia.habit.utils.SessionUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static tv.qualatia.habit.fragments.reflect.DiscoveryTest.openBridge;
import static tv.qualatia.habit.fragments.reflect.DiscoveryTest.openFeed;
import static tv.qualatia.habit.fragments.reflect.DiscoveryTest.row;
import static tv.qualatia.habit.fragments.reflect.DiscoveryTest.waitFor;
import static tv.qualatia.habit.fragments.reflect.DiscoveryTest.withText;

/**
 * A record's detail opened from the feed (J32): its text, photos, likes and comments, and a
 * comment written there.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordDetailsTest {

    /** A record of the signed-in user on habit 101 with the pictures, liked and commented by its author. */
    public static int postRecord(String content, String... pictures) {
        HabitApi api = ApiClientHolder.getInstance().getApi();
        // getInfo carries the new record's id as text, so it is parsed here.
        int id = Integer.parseInt(api.postRecord(content, 0, 0, 0, 101).toBlocking().first().getInfo());
        StringBuilder images = new StringBuilder();
        for (String picture : pictures) {
            // The first picture opens the array with "[" and each later one is prefixed with ",".
            // For example, one picture gives [{"objectKey":"cat/expert-wang.png"}] once "]" is
            // appended.
            images.append(images.length() == 0 ? "[" : ",").append("{\"objectKey\":\"").append(picture).append("\"}");
        }
        // This two-argument postRecord attaches the images to the record with this id.
        api.postRecord("" + id, images.append("]").toString()).toBlocking().first();
        // A single like, so the detail reads 1人觉得很赞.
        api.praise(1, id).toBlocking().first();
        api.addComment(id, "真棒").toBlocking().first();
        return id;
    }

    /** The detail screen of the record, opened by a tap on its row in the feed. */
    public static FragmentBridgeActivity openRecord(Application app, String content) {
        row(openFeed(app, content), content).performClick();
        FragmentBridgeActivity detail = openBridge(app);
        // The wait ends once the content text appears somewhere under the fragment container.
        waitFor(() -> withText(detail.findViewById(R.id.container), content) != null);
        return detail;
    }

    @Test
    public void detailShowsRecordWithLikesAndComments() {
        TestSupport.signIn(2);
        Application app = RuntimeEnvironment.getApplication();
        String content = "坚持跑步 " + System.nanoTime();
        int id = postRecord(content, "cat/expert-wang.png");

        FragmentBridgeActivity detail = openRecord(app, content);
        assertEquals("动态详情", detail.getSupportActionBar().getTitle());
        // The description line shows the habit's title wrapped in #, not the record's content.
        assertEquals("#每天阅读半小时#", ((TextView) detail.findViewById(R.id.tv_desc)).getText().toString());
        // One picture was attached, so the photo frame has one child.
        assertEquals(1, ((FrameLayout) detail.findViewById(R.id.fl_photo)).getChildCount());
        assertEquals("1人觉得很赞", ((TextView) detail.findViewById(R.id.tv_like_count)).getText().toString());
        LinearLayout comments = detail.findViewById(R.id.ll_comment_wrapper);
        // Each comment line reads as name, colon, text.
        assertEquals(SessionUtils.getUserName() + ":真棒", ((TextView) comments.getChildAt(0)).getText().toString());

        ((EditText) detail.findViewById(R.id.et_content)).setText("加油");
        detail.findViewById(R.id.tv_send).performClick();
        waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new comment is added to the wrapper without reopening the screen.
        assertEquals(2, comments.getChildCount());
        assertNotNull(withText(comments, SessionUtils.getUserName() + ":加油"));
        // The backend also holds both comments.
        assertEquals(2, ApiClientHolder.getInstance().getApi().queryRecordDetail(id).toBlocking().first()
                .getCommentList().size());
    }
}
