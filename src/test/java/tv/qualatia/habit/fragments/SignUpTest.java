/*
 * Tests the activity sign-up form reached from the detail of activity 1. setUp signs in, waits for
 * the detail's sign-up button, taps it and keeps the form's controller so it can be recreated.
 * confirm fills the name and mobile fields and taps confirm. orders reads the member's activity
 * orders, split by payment state, straight from the API, so each test can check what the form left
 * on the backend.
 */
package tv.qualatia.habit.fragments;

import android.app.Application;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import tv.qualatia.habit.R;
import tv.qualatia.habit.TestSupport;
import tv.qualatia.habit.activities.ActivityDetailActivity;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.api.ApiClientHolder;
import tv.qualatia.habit.api.models.responses.MyActivityListItemResponse;
import tv.qualatia.habit.fragments.reflect.MineScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tv.qualatia.habit.activities.ActivityDetailTest.openDetail;
import static tv.qualatia.habit.fragments.reflect.DiscoveryTest.waitFor;

/**
 * Signing up for an activity and paying (J44): the form's checks, and a payment the payment SDK
 * does not complete, which leaves the order unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    private Application app;
    private int userId;
    private ActivityDetailActivity detail;
    private ActivityController<FragmentBridgeActivity> controller;
    private FragmentBridgeActivity signUp;

    @Before
    public void setUp() {
        userId = TestSupport.signIn(2);
        app = RuntimeEnvironment.getApplication();
        detail = openDetail(app, 1);
        Button btnIn = detail.findViewById(R.id.btn_in);
        // The button reads 报名参加 only once the detail has loaded, and a tap before that would not
        // open the form.
        waitFor(() -> "报名参加".contentEquals(btnIn.getText()));
        btnIn.performClick();
        // The controller is kept so formKeepsWhatWasTypedWhenTheScreenTurns can recreate the
        // activity.
        controller = MineScreens.openNextController();
        signUp = controller.get();
    }

    /**
     * isPay 0 lists unpaid orders and 1 lists paid ones, always the first page.
     */
    private List<MyActivityListItemResponse> orders(int isPay) {
        return ApiClientHolder.getInstance().getApi().getMyActivityList(userId, isPay, 1).toBlocking().first().getDataList();
    }

    private void confirm(String name, String mobile) {
        ((EditText) signUp.findViewById(R.id.et_name)).setText(name);
        ((EditText) signUp.findViewById(R.id.et_mobile)).setText(mobile);
        signUp.findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void signUpWithAnUnfinishedPaymentStaysUnpaid() {
        // add raises the headcount to 2. A total of 40.0 therefore means 20.0 per person.
        signUp.findViewById(R.id.add).performClick();
        assertEquals("40.0", ((TextView) signUp.findViewById(R.id.total)).getText().toString());
        confirm("王小明", "13912345678");

        waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        Button btnIn = detail.findViewById(R.id.btn_in);
        // The detail's button already reads 已报名 although the payment did not finish.
        assertEquals("已报名", btnIn.getText().toString());
        List<MyActivityListItemResponse> unpaid = orders(0);
        assertEquals(1, unpaid.size());
        // The stored order keeps the headcount of 2 set with add.
        assertEquals(2, unpaid.get(0).getPerson());
        assertEquals("王小明", unpaid.get(0).getName());
        assertTrue(orders(1).isEmpty());
    }

    @Test
    public void formKeepsWhatWasTypedWhenTheScreenTurns() {
        ((EditText) signUp.findViewById(R.id.et_name)).setText("王小明");
        ((EditText) signUp.findViewById(R.id.et_mobile)).setText("13912345678");
        // recreate destroys and rebuilds the activity, as a screen rotation does. The fields must
        // come back restored.
        signUp = controller.recreate().get();
        assertEquals("王小明", ((EditText) signUp.findViewById(R.id.et_name)).getText().toString());
        assertEquals("13912345678", ((EditText) signUp.findViewById(R.id.et_mobile)).getText().toString());
    }

    @Test
    public void formChecksHeadcountNameAndMobile() {
        // A one-character name is rejected with the name prompt, before the mobile number is
        // checked.
        confirm("王", "13912345678");
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        // A nine-digit mobile number is rejected.
        confirm("王小明", "139123456");
        assertEquals("请输入一个手机号码", ShadowToast.getTextOfLatestToast());
        ((TextView) signUp.findViewById(R.id.count)).setText("");
        confirm("王小明", "13912345678");
        assertEquals("请输入正确的报名人数", ShadowToast.getTextOfLatestToast());
        // None of the refused tries left an order.
        assertTrue(orders(0).isEmpty());
    }
}
