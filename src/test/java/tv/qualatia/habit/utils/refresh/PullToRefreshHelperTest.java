/*
 * Checks how PullToRefreshHelper's pull mode gates the swipe layout and the load-more callback,
 * using a listener that only counts onTFPullUpToRefresh calls. Modes that allow pulling from the
 * start enable the swipe layout, and modes that allow pulling from the end let loadMore reach the
 * listener. A second loadMore before onRefreshComplete is dropped, so a load must be completed
 * before the next page can start.
 */
package tv.qualatia.habit.utils.refresh;

import android.app.Application;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PullToRefreshHelperTest {
    private SwipeRefreshLayout swipe;
    private PullToRefreshHelper helper;
    /**
     * Counts load-more callbacks; JUnit makes a new instance for each test, so the count starts at
     * 0 each time.
     */
    private int loads;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        swipe = new SwipeRefreshLayout(app);
        helper = new PullToRefreshHelper(app, new RecyclerView(app), swipe).setListener(new ScrollRefreshListener() {
            public void onScrollUp(int firstVisiblePosition) {
            }

            public void onScrollDown(int firstVisiblePosition) {
            }

            public void onTFPullUpToRefresh(View footerView) {
                loads++;
            }

            public void onTFPullDownToRefresh(View headerView) {
            }
        });
    }

    @Test
    public void modesDecideBetweenPullDownAndLoadMore() {
        helper.setMode(PullToRefreshHelper.PullMode.PULL_FROM_END);
        assertFalse(swipe.isEnabled());
        helper.loadMore();
        assertEquals(1, loads);

        // Completing first clears the load pending from the call above, so the later counts depend
        // on the mode alone.
        helper.onRefreshComplete();
        helper.setMode(PullToRefreshHelper.PullMode.PULL_FORM_START);
        assertTrue(swipe.isEnabled());
        helper.loadMore();
        // Still 1, because PULL_FORM_START does not load more.
        assertEquals(1, loads);

        helper.setMode(PullToRefreshHelper.PullMode.DISABLED);
        assertFalse(swipe.isEnabled());
        helper.loadMore();
        assertEquals(1, loads);

        helper.setMode(PullToRefreshHelper.PullMode.BOTH);
        assertTrue(swipe.isEnabled());
        helper.loadMore();
        // BOTH allows loading from the end, so the count rises to 2.
        assertEquals(2, loads);

        // Turning refresh off disables the swipe layout even in BOTH mode.
        helper.setRefreshEnabled(false);
        assertFalse(swipe.isEnabled());
    }

    @Test
    public void nextPageWaitsUntilTheLoadFinishes() {
        helper.setMode(PullToRefreshHelper.PullMode.PULL_FROM_END);
        helper.loadMore();
        // This second call comes while the first load is still pending, so it is dropped.
        helper.loadMore();
        assertEquals(1, loads);

        helper.onRefreshComplete();
        helper.loadMore();
        assertEquals(2, loads);
    }
}
