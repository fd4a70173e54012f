package tv.qualatia.habit.fragments.reflect;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.HabitBackend;
import tv.qualatia.habit.R;
import tv.qualatia.habit.TestSupport;
import tv.qualatia.habit.activities.ActivityDetailActivity;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.fragments.MineActivityFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.qualatia.habit.fragments.reflect.DiscoveryTest.child;
import static tv.qualatia.habit.fragments.reflect.DiscoveryTest.row;
import static tv.qualatia.habit.fragments.reflect.DiscoveryTest.waitFor;
import static tv.qualatia.habit.fragments.reflect.MineScreens.api;

/**
 * My activities (J47): the unpaid and the paid sign-ups, each opening its activity; and cancelling
 * an unpaid sign-up (J45).
 */
@RunWith(RobolectricTestRunner.class)
public class MyActivitiesTest {

    private int userId;

    @Before
    public void setUp() {
        userId = TestSupport.signIn(3);
        api().signUpActivity(1, "王爸爸", "13912345678", 1, 0).toBlocking().first().getInfo();
        HabitBackend.payOrder(api().signUpActivity(2, "王爸爸", "13912345678", 2, 0).toBlocking().first().getInfo());
    }

    private static RecyclerView list(MineActivityFragment mine, Class<? extends android.support.v4.app.Fragment> page) {
        return child(mine.getActivity(), page).getView().findViewById(R.id.content_recycler_view);
    }

    @Test
    public void myActivitiesListUnpaidAndPaidSignUps() {
        MineActivityFragment mine = MineScreens.openFrom(MineScreens.openMine(), R.id.ll_tab_activity);
        RecyclerView pending = list(mine, PendingActivityOrdersFragment.class);
        waitFor(() -> row(pending, "周末亲子阅读会") != null);

        ((LinearLayout) mine.getView().findViewById(R.id.ll_pager_title)).getChildAt(1).performClick();
        RecyclerView purchased = list(mine, PurchasedActivityFragment.class);
        waitFor(() -> row(purchased, "春季亲子徒步") != null);
        row(purchased, "春季亲子徒步").performClick();
        Intent detail = TestSupport.nextScreen();
        assertEquals(ActivityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("activity_id", 0));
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
        assertEquals(1, api().getMyActivityList(userId, 0, 1).toBlocking().first().getDataList().size());

        shadowOf(signUp).clickMenuItem(R.id.btn_cancel);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowToast.showedToast("已取消报名"));
        assertTrue(signUp.isFinishing());
        waitFor(() -> ShadowToast.showedToast("暂无报名活动") && row(pending, "周末亲子阅读会") == null);
        assertTrue(api().getMyActivityList(userId, 0, 1).toBlocking().first().getDataList().isEmpty());
    }
}
