/*
 * Checks the my-activities screen, reached from the mine screen, with its unpaid and paid pages,
 * against sign-ups made through the API and orders paid through HabitBackend. Setup signs in a
 * user and creates one unpaid sign-up for activity 1 and one paid sign-up for activity 2. Helpers
 * from DiscoveryTest and MineScreens find child fragments and rows by name and pull up for the
 * next page. nextPage waits on the adapter's footer spinner, and nextPageAfterAFailure makes the
 * next list request fail before pulling up twice. The tests cover paging, opening an activity's
 * detail, and cancelling a sign-up from its order screen.
 */
package tv.qualatia.habit.fragments.reflect;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.HabitBackend;
import tv.qualatia.habit.R;
import tv.qualatia.habit.TestSupport;
import tv.qualatia.habit.activities.ActivityDetailActivity;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.adapters.base.BaseHeaderFooterAdapter;
import tv.qualatia.habit.api.models.responses.MyActivityListItemResponse;
import tv.qualatia.habit.fragments.MineActivityFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.qualatia.habit.fragments.reflect.DiscoveryTest.child;
import static tv.qualatia.habit.fragments.reflect.DiscoveryTest.pullUp;
import static tv.qualatia.habit.fragments.reflect.DiscoveryTest.row;
import static tv.qualatia.habit.fragments.reflect.DiscoveryTest.waitFor;
import static tv.qualatia.habit.fragments.reflect.MineScreens.api;

/**
 * My activities (J47): the unpaid and the paid sign-ups, page by page, each opening its activity; and
 * cancelling an unpaid sign-up (J45).
 */
@RunWith(RobolectricTestRunner.class)
public class MyActivitiesTest {

    /**
     * Kept for direct list queries that check the backend's state apart from what the screen
     * shows.
     */
    private int userId;

    @Before
    public void setUp() {
        userId = TestSupport.signIn(3);
        // Activity 1 is signed up for and left unpaid; the tests find it on the unpaid page as
        // 周末亲子阅读会.
        api().signUpActivity(1, "王爸爸", "13912345678", 1, 0).toBlocking().first().getInfo();
        // The order id returned as info is paid at once, so activity 2 lands on the paid page as
        // 春季亲子徒步.
        HabitBackend.payOrder(api().signUpActivity(2, "王爸爸", "13912345678", 2, 0).toBlocking().first().getInfo());
    }

    /**
     * Finds the page fragment in the hosting activity, then reads the list from that fragment's
     * view.
     */
    private static RecyclerView list(MineActivityFragment mine, Class<? extends android.support.v4.app.Fragment> page) {
        return child(mine.getActivity(), page).getView().findViewById(R.id.content_recycler_view);
    }

    @Test
    public void myActivitiesListUnpaidAndPaidSignUps() {
        MineActivityFragment mine = MineScreens.openFrom(MineScreens.openMine(), R.id.ll_tab_activity);
        RecyclerView pending = list(mine, PendingActivityOrdersFragment.class);
        waitFor(() -> row(pending, "周末亲子阅读会") != null);

        ((LinearLayout) mine.getView().findViewById(R.id.ll_pager_title)).getChildAt(1).performClick();
        // The paid page is looked up only after the second title tab was clicked to switch to it.
        RecyclerView purchased = list(mine, PurchasedActivityFragment.class);
        waitFor(() -> row(purchased, "春季亲子徒步") != null);
        row(purchased, "春季亲子徒步").performClick();
        Intent detail = TestSupport.nextScreen();
        assertEquals(ActivityDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the activity id as an int extra; 0 is only the default for when
        // it is missing.
        assertEquals(2, detail.getIntExtra("activity_id", 0));
    }

    /** Signs up for the activities 4 to last (copies held by the stand-in), paid or not; the newest lists first. */
    private static void signUpFor(int last, boolean pay) {
        HabitBackend.holdActivities(61);
        // Sign-ups start at id 4, after the activities used in setup; for example, a last of 15
        // gives 12 sign-ups, ids 4 through 15.
        for (int id = 4; id <= last; id++) {
            String order = api().signUpActivity(id, "王爸爸", "13912345678", 1, 0).toBlocking().first().getInfo();
            if (pay) {
                HabitBackend.payOrder(order);
            }
        }
    }

    private static String orderOf(int userId, String name) {
        // get() throws NoSuchElementException when no listed order has an activity with that name.
        return api().getMyActivityList(userId, 0, 1).toBlocking().first().getDataList().stream()
                .filter(o -> name.equals(o.getActivityInfo().getName())).findFirst().get().getOrderId();
    }

    /** Asks for the next page and waits until its request has ended (the footer's spinner is gone). */
    private static void nextPage(RecyclerView list) {
        pullUp(list);
        View spinner = ((BaseHeaderFooterAdapter<?>) list.getAdapter()).loadMoreView;
        // The spinner must show at once, proving the pull-up started a request; the wait then ends
        // once it hides, whether that request failed or succeeded.
        assertEquals(View.VISIBLE, spinner.getVisibility());
        waitFor(() -> spinner.getVisibility() == View.GONE);
    }

    /** A pull-up whose request fails, then one more; answers the rows held then. */
    private static List<?> nextPageAfterAFailure(RecyclerView list) {
        // Only the next call on that path fails, so the second pull-up goes through.
        HabitBackend.failNext("mine/getMyActivityList");
        nextPage(list);
        nextPage(list);
        return ((BaseHeaderFooterAdapter<?>) list.getAdapter()).getList();
    }

    @Test
    public void unpaidPagesStayInStep() {
        signUpFor(15, false);
        MineActivityFragment mine = MineScreens.openFrom(MineScreens.openMine(), R.id.ll_tab_activity);
        PendingActivityOrdersFragment page = child(mine.getActivity(), PendingActivityOrdersFragment.class);
        RecyclerView pending = page.getView().findViewById(R.id.content_recycler_view);
        // Activity 15 is the newest, so it is on the first page; with 12 new unpaid sign-ups plus
        // the one from setup, 13 are unpaid in all, and page 2 completes them.
        waitFor(() -> row(pending, "亲子活动 15") != null);

        // A failed pull-up ends, and the next one brings page 2.
        assertEquals(13, nextPageAfterAFailure(pending).size());

        // Cancelling the last one reloads page 1 in place of what was shown.
        pending.scrollToPosition(page.adapter.getItemCount() - 1);
        // Scrolling to the end binds the oldest row, setup's activity 1, so that it can be
        // clicked.
        waitFor(() -> row(pending, "周末亲子阅读会") != null);
        row(pending, "周末亲子阅读会").findViewById(R.id.tv_pay).performClick();
        FragmentBridgeActivity signUp = MineScreens.openNextController().get();
        // The cancel is reached from the order screen's menu and confirmed with the dialog's
        // positive button.
        shadowOf(signUp).clickMenuItem(R.id.btn_cancel);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowToast.showedToast("已取消报名"));
        waitFor(() -> row(pending, "周末亲子阅读会") == null);
        // 12 unpaid sign-ups remain, but only page 1 is reloaded, so its 10 rows replace the 13
        // shown before.
        assertEquals(10, page.adapter.getList().size());

        // Two paid meanwhile: page 2 comes back empty and the rows stay.
        HabitBackend.payOrder(orderOf(userId, "亲子活动 14"));
        HabitBackend.payOrder(orderOf(userId, "亲子活动 13"));
        nextPage(pending);
        // An empty page 2 must not clear or change the 10 rows already held.
        assertEquals(10, page.adapter.getList().size());
    }

    @Test
    public void paidPagesLoadAfterAFailedPullUp() {
        // Ids 4 through 13 give 10 paid sign-ups, and with activity 2 from setup there are 11 in
        // all.
        signUpFor(13, true);
        MineActivityFragment mine = MineScreens.openFrom(MineScreens.openMine(), R.id.ll_tab_activity);
        ((LinearLayout) mine.getView().findViewById(R.id.ll_pager_title)).getChildAt(1).performClick();
        RecyclerView purchased = list(mine, PurchasedActivityFragment.class);
        waitFor(() -> row(purchased, "亲子活动 13") != null);

        List<?> rows = nextPageAfterAFailure(purchased);
        assertEquals(11, rows.size());
        // The oldest paid sign-up, the one from setup, sorts last at index 10 and arrives with
        // page 2.
        assertEquals("春季亲子徒步", ((MyActivityListItemResponse) rows.get(10)).getActivityInfo().getName());
    }

    @Test
    public void unpaidSignUpIsCancelled() {
        MineActivityFragment mine = MineScreens.openFrom(MineScreens.openMine(), R.id.ll_tab_activity);
        RecyclerView pending = list(mine, PendingActivityOrdersFragment.class);
        waitFor(() -> row(pending, "周末亲子阅读会") != null);
        row(pending, "周末亲子阅读会").findViewById(R.id.tv_pay).performClick();
        FragmentBridgeActivity signUp = MineScreens.openNextController().get();

        shadowOf(signUp).clickMenuItem(R.id.btn_cancel);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认删除已报名活动么？", shadowOf(confirm).getMessage().toString());
        // A cancel that fails leaves the screen and the order as they were.
        HabitBackend.failNext("activity/delActivity");
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowToast.showedToast("取消报名失败, 请稍后再试"));
        assertFalse(signUp.isFinishing());
        // One entry is still listed for this user, so the failed cancel removed nothing.
        assertEquals(1, api().getMyActivityList(userId, 0, 1).toBlocking().first().getDataList().size());

        shadowOf(signUp).clickMenuItem(R.id.btn_cancel);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowToast.showedToast("已取消报名"));
        // A successful cancel closes the order screen.
        assertTrue(signUp.isFinishing());
        // Back on the unpaid page the list is now empty, so the empty-list toast shows and the row
        // is gone.
        waitFor(() -> ShadowToast.showedToast("暂无报名活动") && row(pending, "周末亲子阅读会") == null);
        assertTrue(api().getMyActivityList(userId, 0, 1).toBlocking().first().getDataList().isEmpty());
    }
}
