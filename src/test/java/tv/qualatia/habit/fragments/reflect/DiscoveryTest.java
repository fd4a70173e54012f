/*
 * Robolectric tests of the Discovery tab's 动态 page, together with the static helpers that
 * ActivityListTest reuses. setUp signs in and posts a record whose text ends in a nanoTime value,
 * so a test can find its own row among others. Every helper waits through waitFor, which advances
 * the main looper clock in 20 ms steps inside TestSupport.waitUntil until a condition holds. child
 * searches the fragment tree at any depth, withText and row search view trees by exact text,
 * nextScreen takes the next started intent, and pullUp sends a slow drag at a list's end. The
 * tests cover the feed with its banner and topics, sharing and then deleting one's own record, and
 * a banner opening its ad page.
 */
package tv.qualatia.habit.fragments.reflect;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import tv.qualatia.habit.R;
import tv.qualatia.habit.TestSupport;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.activities.TabMainActivity;
import tv.qualatia.habit.api.ApiClientHolder;
import tv.qualatia.habit.fragments.ColumnStatusFragment;
import tv.qualatia.habit.fragments.ColumnStatusTagsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 发现 tab's status page: the feed with its banner and topics (J29), sharing and deleting one's
 * own record from the feed (J33), and a banner's ad page (J35).
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryTest {

    private Application app;
    private String content;

    @Before
    public void setUp() {
        TestSupport.signIn(3);
        app = RuntimeEnvironment.getApplication();
        // The nanoTime suffix keeps the text unique across tests and runs, so row(feed, content)
        // can only match this record.
        content = "今天读了两本书 " + System.nanoTime();
        // The post completes synchronously through toBlocking().first() before any screen is
        // built, so the feed's first load can already include it.
        ApiClientHolder.getInstance().getApi().postRecord(content, 0, 0, 0, 101).toBlocking().first();
    }

    /** Runs the main looper (and its clock) until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        TestSupport.waitUntil(() -> {
            // Each poll advances the main looper's clock by 20 ms and runs the tasks that become
            // due, so delayed posts also fire; the time limit comes from TestSupport.waitUntil.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    public static Intent nextScreen(Application app) {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda hand back its result. getNextStartedActivity
        // removes the intent it returns, so each call moves on to the next started screen.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The main screen as the app opens it, on its 发现 tab. */
    public static ActivityMainPageFragment openDiscovery(Application app) {
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_discovery).performClick();
        return child(main, ActivityMainPageFragment.class);
    }

    /** The newest records list of the status page, once it shows the record with this text. */
    public static RecyclerView openFeed(Application app, String content) {
        ActivityMainPageFragment discovery = openDiscovery(app);
        RecyclerView feed = child(discovery.getActivity(), ColumnStatusFragment.class).getView().findViewById(R.id.content_recycler_view);
        waitFor(() -> row(feed, content) != null);
        return feed;
    }

    public static FragmentBridgeActivity openBridge(Application app) {
        // The bridge is built from the next started intent, so this must follow a tap that starts
        // FragmentBridgeActivity; any earlier intent left in the queue would be used instead.
        return Robolectric.buildActivity(FragmentBridgeActivity.class, nextScreen(app)).setup().get();
    }

    /** The first fragment of the type under the activity, at any depth, once it has its view. */
    public static <T extends Fragment> T child(FragmentActivity activity, Class<T> type) {
        return child(activity, type, null);
    }

    /** As child, but the one whose view holds this list (any, when list is null). */
    public static <T extends Fragment> T child(FragmentActivity activity, Class<T> type, View list) {
        Object[] found = new Object[1];
        // The search reruns on every poll because fragments, including nested child fragments,
        // attach asynchronously after clicks and tab switches.
        waitFor(() -> (found[0] = find(activity.getSupportFragmentManager().getFragments(), type, list)) != null);
        return type.cast(found[0]);
    }

    private static Fragment find(java.util.List<Fragment> fragments, Class<?> type, View list) {
        for (Fragment f : fragments) {
            // Null entries are skipped, and so are fragments that have been removed but are still
            // referenced, which keeps a stale page from matching after a tab switch.
            if (f == null || !f.isAdded()) {
                continue;
            }
            // With a list given, the fragment's root view must be the list's direct parent, which
            // tells apart several fragments of one type. A match at an outer fragment wins over
            // any nested one.
            if (type.isInstance(f) && f.getView() != null && (list == null || f.getView() == list.getParent())) {
                return f;
            }
            // The search is depth-first, so child fragments are searched before the next sibling
            // in the list.
            Fragment inner = find(f.getChildFragmentManager().getFragments(), type, list);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The view under root that shows exactly this text, or null. */
    public static View withText(View root, String text) {
        // contentEquals compares against any CharSequence, including styled text. The match is
        // exact, so a view whose text merely contains the string does not match.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls the list to its end and drags it up there, holding still before letting go (no fling). */
    public static void pullUp(RecyclerView list) {
        // The list first jumps to its last adapter position, and the wait for layout to finish
        // makes the touches land on laid-out rows at the end.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> !list.isLayoutRequested());
        // The events share one down time. The finger goes down at y=200, moves to y=100 after 50
        // ms, holds there until 1000 ms and lifts, so the release velocity is about zero and no
        // fling starts.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, 100, 0));
    }

    /** The list row (direct child of the recycler view) that holds the text. */
    public static View row(RecyclerView list, String text) {
        // Only direct children are checked, so only rows currently laid out can be found;
        // off-screen items return null.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void statusFeedShowsBannerRecordsAndTopics() {
        String activityContent = "活动现场照片 " + System.nanoTime();
        // This second record differs only in its trailing post arguments, and the test expects it
        // to be absent from the feed.
        ApiClientHolder.getInstance().getApi().postRecord(activityContent, 0, 0, 1, 1).toBlocking().first();
        ActivityMainPageFragment discovery = openDiscovery(app);
        assertEquals("动态", ((TextView) discovery.getView().findViewById(R.id.tv_dynamic)).getText().toString());
        DynamicFragment dynamic = child(discovery.getActivity(), DynamicFragment.class);
        ConvenientBanner banner = (ConvenientBanner) ((FrameLayout) dynamic.getView().findViewById(R.id.fl_ad)).getChildAt(0);
        // The banner counts as loaded once its child at index 1 holds two views.
        waitFor(() -> ((ViewGroup) banner.getChildAt(1)).getChildCount() == 2);

        RecyclerView feed = child(discovery.getActivity(), ColumnStatusFragment.class).getView().findViewById(R.id.content_recycler_view);
        waitFor(() -> row(feed, content) != null);
        assertTrue(withText(row(feed, content), "#每天阅读半小时#") != null);
        // This is checked as soon as this test's own record has appeared, so the feed's load has
        // finished by then.
        assertNull(row(feed, activityContent));

        LinearLayout tabs = dynamic.getView().findViewById(R.id.ll_tabs);
        // Tapping the tab at index 3 must select pager page 3, and that page then loads the topic
        // list.
        tabs.getChildAt(3).performClick();
        assertEquals(3, ((ViewPager) dynamic.getView().findViewById(R.id.vp_viewpager)).getCurrentItem());
        RecyclerView topics = child(discovery.getActivity(), ColumnStatusTagsFragment.class).getView().findViewById(R.id.content_recycler_view);
        waitFor(() -> row(topics, "每天阅读半小时") != null);
    }

    @Test
    public void ownRecordIsSharedThenDeleted() {
        RecyclerView feed = openFeed(app, content);
        row(feed, content).findViewById(R.id.ll_group_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        // The delete entry is visible because the record was posted by the signed-in user.
        assertEquals(View.VISIBLE, share.findViewById(R.id.tv_delete).getVisibility());
        share.findViewById(R.id.tv_share_qq).performClick();
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));

        // The sheet is opened again, and getLatestDialog picks up the new dialog.
        row(feed, content).findViewById(R.id.ll_group_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        // showedToast checks every toast shown so far, not only the latest, so a later toast
        // cannot hide this one.
        waitFor(() -> ShadowToast.showedToast("删除成功"));
        waitFor(() -> row(feed, content) == null);
        // The deletion is also checked on the backend: no record on the first page that getRecords
        // returns may have this text.
        assertFalse(ApiClientHolder.getInstance().getApi().getRecords(0, 1).toBlocking().first().getDataList()
                .stream().anyMatch(r -> content.equals(r.getRecordObj().getContent())));
    }

    @Test
    public void bannerOpensItsAdPage() {
        DynamicFragment dynamic = child(openDiscovery(app).getActivity(), DynamicFragment.class);
        ConvenientBanner banner = (ConvenientBanner) ((FrameLayout) dynamic.getView().findViewById(R.id.fl_ad)).getChildAt(0);
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        // The banner's first child is its ViewPager, whose pages are created asynchronously, so
        // the test waits for one before clicking.
        waitFor(() -> pages.getChildCount() > 0);
        pages.getChildAt(0).performClick();

        FragmentBridgeActivity ad = openBridge(app);
        assertEquals("广告详情", ad.getSupportActionBar().getTitle());
        // AdFragment's root view is itself the WebView, and the assertion only fixes the prefix of
        // the URL it loaded last.
        WebView page = (WebView) child(ad, tv.qualatia.habit.fragments.column.AdFragment.class).getView();
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://ads.example/feed-"));
    }
}
