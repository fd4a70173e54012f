/*
 * Checks the main tab screen against data seeded in setUp through the real API client: a record
 * posted by the signed-in user and a follow by a second user. setUp signs in twice, then restores
 * the first user's saved info and token, so each test runs as the first user while the second
 * user's actions are already on the server. showsTab clicks a tab and polls its fragment, found by
 * the tag "tab" plus its index, until an expected text appears.
 */
package tv.qualatia.habit.activities;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import tv.qualatia.habit.R;
import tv.qualatia.habit.TestSupport;
import tv.qualatia.habit.api.ApiClientHolder;
import tv.qualatia.habit.api.models.objs.UserObj;
import tv.qualatia.habit.utils.SessionUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen: its four tabs, each filled from the stand-in, and leaving with a double back (J13).
 */
@RunWith(RobolectricTestRunner.class)
public class TabMainActivityTest {

    private Application app;
    /**
     * Id of the first signed-in user; the second user's follow targets it.
     */
    private int me;

    /** Signed in, with a record of mine in the feed and a follower's notification in my inbox. */
    @Before
    public void setUp() {
        me = TestSupport.signIn(2);
        app = RuntimeEnvironment.getApplication();
        // Saved before the second signIn, which replaces the session; they are restored at the end
        // of setUp.
        UserObj user = SessionUtils.getCurrentUser();
        String token = SessionUtils.getToken();
        // Posted while the first user is signed in, so the record is theirs and later shows in the
        // discovery tab.
        ApiClientHolder.getInstance().getApi().postRecord("今天读了一本书", 0, 0, 0, 101).toBlocking().first();
        TestSupport.signIn(3);
        // The notification list reads the follower's avatar as a URL.
        ApiClientHolder.getInstance().getApi().updateStudentInfo(Collections.singletonMap("imgUrl", "avatar.png")).toBlocking().first();
        // Sent as the second user, so the follow lands in the first user's notifications.
        ApiClientHolder.getInstance().getApi().changeAttention(me, 1, 0).toBlocking().first();
        SessionUtils.saveUserInfo(user);
        SessionUtils.saveToken(token);
    }

    private TabMainActivity open() {
        return Robolectric.buildActivity(TabMainActivity.class).setup().get();
    }

    /** Shows the tab and waits until its screen holds a text that contains part. */
    private static void showsTab(TabMainActivity main, int tabId, int index, String part) {
        main.findViewById(tabId).performClick();
        TestSupport.waitUntil(() -> {
            Fragment tab = main.getSupportFragmentManager().findFragmentByTag("tab" + index);
            // A tab counts as shown only when its fragment exists, is visible and holds the text;
            // a single check could run before the list has been filled.
            return tab != null && tab.isVisible() && hasText(tab.getView(), part);
        });
        assertTrue(main.findViewById(tabId).isSelected());
    }

    private static boolean hasText(View view, String part) {
        // Matches substrings depth first and stops at the first hit.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), part)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void opensOnHabitsAndShowsEachTab() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TabMainActivity main = open();
        // Opening the main screen must finish a LoginActivity that is already open, which is why
        // login is built first.
        assertTrue(login.isFinishing());
        TestSupport.waitUntil(() -> ShadowToast.showedToast("登录聊天成功"));

        showsTab(main, R.id.tv_tab_habit, 0, "每天阅读半小时");
        showsTab(main, R.id.tv_tab_discovery, 1, "今天读了一本书");
        showsTab(main, R.id.tv_tab_message, 2, "关注了你");
        showsTab(main, R.id.tv_tab_mine, 3, SessionUtils.getUserName());
        // After the switch to the mine tab, the habit tab's fragment must be hidden, not merely
        // covered.
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("tab0").isVisible());
        // Runs the posted work so the action bar title reflects the last selected tab before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.mine), main.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void backTwiceLeavesBackOnceDoesNot() {
        TabMainActivity main = open();
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());

        // Advancing the clock three seconds lets the first press expire, so the next press counts
        // as a first press again; only the third press, right after the second, finishes the
        // activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
