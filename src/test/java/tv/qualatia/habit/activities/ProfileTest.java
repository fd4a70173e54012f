/*
 * Covers the screens a user sees after registering, each built directly with Robolectric: choosing
 * a role, joining a family with an invite code, completing the profile and inviting the family.
 * setUp adds a backend user with role 0 and password "x" and keeps only its id in the session.
 * Some tests first call TestSupport.signIn to get a code or token from a second user, then restore
 * the role-less user's session. HabitBackend.failNext is called with an API path before a request
 * the test expects to fail, so the failure message can be checked. Between taps the main looper is
 * idled so posted work and replies run before the asserts.
 */
package tv.qualatia.habit.activities;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.HabitBackend;
import tv.qualatia.habit.R;
import tv.qualatia.habit.TestSupport;
import tv.qualatia.habit.api.ApiClientHolder;
import tv.qualatia.habit.api.models.responses.MineDataResponse;
import tv.qualatia.habit.utils.SessionUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * After registering: the role (J09), joining a family by invite code (J10), the profile (J11) and
 * inviting the family (J12).
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private Application app;
    private String account;
    private int userId;

    /** A registered account without a role, in the session as RegisterActivity leaves it. */
    @Before
    public void setUp() {
        TestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
        account = TestSupport.newAccount();
        // The password "x" is stored as given, not encoded, and joinsAFamilyByInviteCode logs in
        // with that same "x" through the API. Role 0 is the value that login later reports for
        // this user.
        userId = HabitBackend.addUser(account, "x", 0, account);
        // Only the id is saved and no token, which is the session these screens start from.
        SessionUtils.saveUserId(userId);
    }

    private SelectUserTypeActivity selectUserType() {
        Intent intent = new Intent(app, SelectUserTypeActivity.class).putExtra("account", account);
        return Robolectric.buildActivity(SelectUserTypeActivity.class, intent).setup().get();
    }

    private PerfectInfoActivity perfectInfo(int userType) {
        Intent intent = new Intent(app, PerfectInfoActivity.class).putExtra("user_type", userType);
        return Robolectric.buildActivity(PerfectInfoActivity.class, intent).setup().get();
    }

    /**
     * Runs the tasks already queued on the main looper once, without waiting for network replies.
     * It is used after taps and dialogs whose work is posted locally.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void choosesTheRole() {
        SelectUserTypeActivity select = selectUserType();
        // Moving one page right makes ivLeft visible. Accepting on that page yields user_type 2 in
        // the intent and in the session.
        select.ivRight.performClick();
        assertEquals(View.VISIBLE, select.ivLeft.getVisibility());
        select.btnAccept.performClick();
        // Idling lets the posted start of the next activity run before the intent is read.
        idle();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PerfectInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("user_type", 0));
        assertEquals(2, SessionUtils.getUserType());
    }

    @Test
    public void joinsAFamilyByInviteCode() {
        // signIn replaces the session with a new role-3 user, whose token asks the backend for an
        // invite code to that user's family.
        TestSupport.signIn(3);
        String code = ApiClientHolder.getInstance().getApi().generateInviteCode().toBlocking().first().getInfo();
        // Clearing the token and restoring the role-less user's id makes the screen below act for
        // that user, not for the one who made the code.
        SessionUtils.saveToken("");
        SessionUtils.saveUserId(userId);
        // signed in by phone as a user without a role: a live session, only the id kept, no account handed on
        assertEquals(0, ApiClientHolder.getInstance().getApi().userLogin(account, "x").toBlocking().first()
                .getUserInfo().getUserType());

        // An empty account extra matches a phone login, where no account is handed on.
        SelectUserTypeActivity select = Robolectric.buildActivity(SelectUserTypeActivity.class,
                new Intent(app, SelectUserTypeActivity.class).putExtra("account", "")).setup().get();
        // The menu item opens a dialog whose input is inviteCodeInput. The code is typed before
        // the positive button is pressed.
        shadowOf(select).clickMenuItem(R.id.action_have_code);
        select.inviteCodeInput.setText(code);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Joining leads to the main screen, and the user who joined through a role-3 user's code
        // ends up with role 2, as checked below.
        assertEquals(TabMainActivity.class.getName(), TestSupport.nextScreen().getComponent().getClassName());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("已加入"));
        assertEquals(userId, SessionUtils.getUserId());
        assertEquals(2, SessionUtils.getUserType());
    }

    @Test
    public void completesTheProfile() {
        PerfectInfoActivity info = perfectInfo(2);
        info.etName.setText("小明");
        info.tvGender.performClick();
        // List item 0 makes the label read 男, and the server stores gender 1, as the asserts
        // check.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        info.tvBirthday.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 2 is March and the label reads 2012-03-05.
        date.updateDate(2012, 2, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's callback write the chosen date into tvBirthday before it is
        // asserted.
        idle();
        info.etSchool.setText("实验小学");
        info.etDesc.setText("挑食");
        assertEquals("男", info.tvGender.getText().toString());
        assertEquals("2012-03-05", info.tvBirthday.getText().toString());
        info.btnStart.performClick();

        assertEquals(InviteActivity.class.getName(), TestSupport.nextScreen().getComponent().getClassName());
        // Reading the profile back with userId and role 2 checks what the server stored, not only
        // what the screen shows.
        MineDataResponse stored = ApiClientHolder.getInstance().getApi().getMineData(userId, 2).toBlocking().first();
        assertEquals("小明", stored.getUserInfo().getUserName());
        assertEquals(1, stored.getGender());
        assertEquals("实验小学", stored.getSchool());
        assertEquals(2, stored.getUserInfo().getUserType());
    }

    @Test
    public void invitesTheFamily() {
        TestSupport.signIn(3);
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
        // No extras are passed, and the screen has its code only once the backend's reply has
        // arrived.
        TestSupport.waitUntil(() -> invite.inviteCode != null);

        invite.btnInviteQq.performClick();
        // Sharing to QQ reports success in this environment, while WeChat gives the not-installed
        // message.
        TestSupport.waitUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        invite.btnInviteWechat.performClick();
        TestSupport.waitUntil(() -> "没有安装微信，无法使用微信登录或分享".equals(ShadowToast.getTextOfLatestToast()));

        shadowOf(invite).clickMenuItem(R.id.action_skip);
        assertEquals(TabMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Skipping both starts the main screen and finishes the invite screen.
        assertTrue(invite.isFinishing());
    }

    @Test
    public void failedInviteCodeRequestsAreReported() {
        // Joining by code when the check fails: a message, and no main screen.
        HabitBackend.failNext("auth/verifiedInviteCode");
        // failNext comes before the screen is built, so the next invite-code check fails.
        SelectUserTypeActivity select = selectUserType();
        shadowOf(select).clickMenuItem(R.id.action_have_code);
        select.inviteCodeInput.setText("123456");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The failure is shown as a toast and no screen is started.
        TestSupport.waitUntil(() -> "验证邀请码失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());

        // Inviting when no code came: nothing is shared.
        TestSupport.signIn(3);
        // The first invite-code request of the screen fails, so inviteCode stays null and the QQ
        // tap shows the no-code message instead of sharing.
        HabitBackend.failNext("auth/generateInviteCode");
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
        TestSupport.waitUntil(() -> "获取邀请码失败".equals(ShadowToast.getTextOfLatestToast()));
        invite.btnInviteQq.performClick();
        assertEquals("暂未获取到邀请码", ShadowToast.getTextOfLatestToast());
        assertNull(invite.inviteCode);
    }

    @Test
    public void incompleteInputIsRefused() {
        // An empty invite code: the server's "参数缺失" is shown as "邀请码为空".
        SelectUserTypeActivity select = selectUserType();
        // The dialog is confirmed without any code typed.
        shadowOf(select).clickMenuItem(R.id.action_have_code);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("邀请码为空", ShadowToast.getTextOfLatestToast());

        // A parent's profile with fields left empty.
        PerfectInfoActivity parent = perfectInfo(3);
        parent.etName.setText("小明");
        // Resetting clears the earlier toast, so the assert can only see a message that this tap
        // produced.
        ShadowToast.reset();
        parent.btnStart.performClick();
        idle();
        assertEquals("资料填写不完善", ShadowToast.getTextOfLatestToast());

        // A teacher's student count that is not a number.
        PerfectInfoActivity teacher = perfectInfo(1);
        teacher.etTeacherName.setText("王老师");
        teacher.etTeacherSchool.setText("实验小学");
        teacher.etTeacherClass.setText("三年级二班");
        teacher.etStudents.setText("三十");
        // The teacher case expects the same text as the parent case, so without this reset a
        // leftover toast would pass the assert even if the tap showed nothing.
        ShadowToast.reset();
        teacher.btnStart.performClick();
        idle();
        assertEquals("资料填写不完善", ShadowToast.getTextOfLatestToast());
        // None of the three refusals started a screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
