/*
 * Robolectric tests of the activity list on the Discovery tab. They drive the real fragments
 * through the static helpers of DiscoveryTest, which open the main screen, find child fragments
 * and rows by text, and idle the main looper until a condition holds. One test taps a row and
 * checks that the started intent targets the detail screen and carries the activity id. The other
 * makes one next-page load fail, pulls up again, then checks that the DiscoverFragment rebuilt
 * after a sub-tab switch still holds both pages' items.
 */
package tv.qualatia.habit.fragments.reflect;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.HabitBackend;
import tv.qualatia.habit.R;
import tv.qualatia.habit.TestSupport;
import tv.qualatia.habit.activities.ActivityDetailActivity;
import tv.qualatia.habit.api.ApiClientHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static tv.qualatia.habit.fragments.reflect.DiscoveryTest.child;
import static tv.qualatia.habit.fragments.reflect.DiscoveryTest.nextScreen;
import static tv.qualatia.habit.fragments.reflect.DiscoveryTest.openDiscovery;
import static tv.qualatia.habit.fragments.reflect.DiscoveryTest.pullUp;
import static tv.qualatia.habit.fragments.reflect.DiscoveryTest.row;
import static tv.qualatia.habit.fragments.reflect.DiscoveryTest.waitFor;

/**
 * The activity list on the 发现 tab (J42), page by page; a row opens the activity's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityListTest {

    private Application app;

    @Before
    public void setUp() {
        TestSupport.signIn(2);
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void activityListOpensTheDetail() {
        ActivityMainPageFragment discovery = openDiscovery(app);
        // Tapping tv_discover swaps the default 动态 page for the activity list, and child then
        // waits until a DiscoverFragment is added and has a view.
        discovery.getView().findViewById(R.id.tv_discover).performClick();
        RecyclerView list = child(discovery.getActivity(), DiscoverFragment.class).getView().findViewById(R.id.content_recycler_view);
        // The list loads asynchronously, so waitFor idles the looper in 20 ms steps until a
        // laid-out row shows the name.
        waitFor(() -> row(list, "春季亲子徒步") != null);
        // row searches every laid-out row, so this only shows that some row displays the price,
        // not necessarily the same row.
        assertNotNull(row(list, "¥20.0"));

        row(list, "春季亲子徒步").performClick();
        Intent detail = nextScreen(app);
        assertEquals(ActivityDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the assertion instead of throwing.
        assertEquals(2, detail.getIntExtra("activity_id", 0));
    }

    /**
     * Reads the adapter's data rather than the views, so items scrolled out of the RecyclerView
     * still count.
     */
    private static boolean shows(DiscoverFragment page, String name) {
        return page.adapter.getList().stream().anyMatch(a -> name.equals(a.getName()));
    }

    @Test
    public void secondPageComesAfterAFailedPullUpAndStaysAfterLeavingThePage() {
        HabitBackend.holdActivities(61);
        // The second page's first name is fetched straight from the API, giving the item that the
        // pull-up must add.
        String second = ApiClientHolder.getInstance().getApi().queryActivityDataList(2).toBlocking().first()
                .getActivityList().get(0).getName();
        ActivityMainPageFragment discovery = openDiscovery(app);
        discovery.getView().findViewById(R.id.tv_discover).performClick();
        DiscoverFragment page = child(discovery.getActivity(), DiscoverFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.content_recycler_view);
        waitFor(() -> row(list, "春季亲子徒步") != null);

        // The next call to this endpoint fails, so the first pull-up ends in the error toast
        // instead of new rows.
        HabitBackend.failNext("activity/queryActivityDataList");
        pullUp(list);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("请求接口错误"));
        // The retry must ask for the same page again; seeing the second page's first item shows
        // that the failed page was not skipped.
        pullUp(list);
        waitFor(() -> shows(page, second));

        // To 动态 and back: a new page, restored with both pages' rows.
        discovery.getView().findViewById(R.id.tv_dynamic).performClick();
        // find skips fragments that are no longer added, so waiting for removal makes the child
        // call below return the new instance rather than the old one.
        waitFor(() -> !page.isAdded());
        discovery.getView().findViewById(R.id.tv_discover).performClick();
        DiscoverFragment again = child(discovery.getActivity(), DiscoverFragment.class);
        assertTrue(shows(again, "春季亲子徒步") && shows(again, second));
    }
}
