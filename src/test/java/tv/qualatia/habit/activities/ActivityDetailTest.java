package tv.qualatia.habit.activities;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tv.qualatia.habit.R;
import tv.qualatia.habit.TestSupport;
import tv.qualatia.habit.api.ApiClientHolder;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static tv.qualatia.habit.fragments.reflect.DiscoveryTest.waitFor;
import static tv.qualatia.habit.fragments.reflect.DiscoveryTest.withText;

/**
 * An activity's detail (J43): its header, and a button that offers the sign-up while the activity
 * is open and says when it has ended.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityDetailTest {

    private Application app;

    @Before
    public void setUp() {
        TestSupport.signIn(2);
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * The detail screen as ActivityDetailActivity.start opens it, once its first reply has come: the
     * layout's button already reads 报名参加, and a tap before that reply does nothing.
     */
    public static ActivityDetailActivity openDetail(Application app, int activityId) {
        ActivityDetailActivity detail = Robolectric.buildActivity(ActivityDetailActivity.class,
                new Intent(app, ActivityDetailActivity.class).putExtra("activity_id", activityId)).setup().get();
        RecyclerView records = detail.findViewById(R.id.content_recycler_view);
        waitFor(() -> records.getAdapter() != null);
        return detail;
    }

    @Test
    public void detailOffersSignUpUntilTheActivityHasEnded() {
        ActivityDetailActivity open = openDetail(app, 1);
        Button btnIn = open.findViewById(R.id.btn_in);
        waitFor(() -> "报名参加".contentEquals(btnIn.getText()));
        assertTrue(btnIn.isEnabled());
        assertNotNull(withText(open.findViewById(R.id.content_recycler_view), "地点：市图书馆二楼"));

        Button ended = openDetail(app, 3).findViewById(R.id.btn_in);
        waitFor(() -> "已结束".contentEquals(ended.getText()));
        assertFalse(ended.isEnabled());
    }

    @Test
    public void recordsStayUntilTheRefreshHasCome() {
        String content = "活动花絮 " + System.nanoTime();
        for (int i = 0; i < 8; i++) {
            ApiClientHolder.getInstance().getApi().postRecord(content, 0, 0, 1, 2).toBlocking().first();
        }
        ActivityDetailActivity detail = openDetail(app, 2);
        RecyclerView records = detail.findViewById(R.id.content_recycler_view);
        waitFor(() -> withText(records, content) != null);

        // Pulled down, then scrolled before the reply.
        detail.pageLoader.onTFPullDownToRefresh(null);
        records.scrollBy(0, 5000);
        waitFor(() -> !detail.swipeRefreshLayout.isRefreshing() && withText(records, content) != null);
    }
}
