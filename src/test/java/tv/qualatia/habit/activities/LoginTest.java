/*
 * Drives LoginActivity against HabitBackend. It covers a phone-and-password login and a wrong
 * password, an automatic login from stored session values, and a QQ login for an unknown user that
 * goes on through the role, profile and invite screens. It also covers WeChat when its app is
 * missing. setUp gives each test a new account with role 2, so no test depends on another. Each
 * following screen is built from the intent the previous one started, taken by
 * TestSupport.nextScreen, which idles the main looper until an activity has been started.
 */
package tv.qualatia.habit.activities;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.HabitBackend;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import tv.qualatia.habit.R;
import tv.qualatia.habit.TestSupport;
import tv.qualatia.habit.utils.SessionUtils;
import tv.qualatia.habit.utils.crypto.PasswordEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Log in with phone and password (J03), automatically (J04) and through a platform account (J05), a new
 * user then going on through the role (J09), the profile (J11) and the invitation (J12).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private Application app;
    private String account;
    private int userId;

    @Before
    public void setUp() {
        TestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
        account = TestSupport.newAccount();
        // The backend stores the encoded password, as signIn sends it, while the tests type the
        // plain PASSWORD. A login therefore succeeds only if the app encodes it the same way. The
        // returned id is later compared with the session.
        userId = HabitBackend.addUser(account, new PasswordEncoder().encode(TestSupport.PASSWORD.getBytes()), 2, "妈妈");
    }

    @Test
    public void logsInWithPhoneAndPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etPhone.setText(account);
        login.etPassword.setText(TestSupport.PASSWORD);
        // The login reply comes on another thread, so nothing is asserted until nextScreen has
        // seen the main screen started.
        login.btnSignIn.performClick();

        assertEquals(TabMainActivity.class.getName(), TestSupport.nextScreen().getComponent().getClassName());
        assertEquals(userId, SessionUtils.getUserId());
        assertEquals(account, SessionUtils.getPhone());
        // A non-empty token shows that the login reply was saved into the session, not just that
        // the screen changed.
        assertNotEquals("", SessionUtils.getToken());
    }

    @Test
    public void wrongPasswordShowsTheServersAnswer() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etPhone.setText(account);
        login.etPassword.setText("wrong");
        login.btnSignIn.performClick();

        // The snackbar view exists only once the error reply has been handled, so the test waits
        // for it before reading its text.
        TestSupport.waitUntil(() -> login.findViewById(android.support.design.R.id.snackbar_text) != null);
        assertEquals("账号或密码错误",
                ((TextView) login.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
        // A null next activity shows that a failed login stays on the login screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void logsInAutomaticallyWhenChosen() {
        // Login type 0 and the two flags set below are what let LoginActivity log in by itself. No
        // button is tapped, so building the activity alone must start the login.
        SessionUtils.saveLoginType(0);
        SessionUtils.savePhone(account);
        SessionUtils.savePassword(TestSupport.PASSWORD);
        SessionUtils.putBoolean("remember_password", true);
        SessionUtils.putBoolean("auto_login", true);

        Robolectric.buildActivity(LoginActivity.class).setup();

        assertEquals(TabMainActivity.class.getName(), TestSupport.nextScreen().getComponent().getClassName());
        assertEquals(userId, SessionUtils.getUserId());
    }

    /** The app keeps only the new user's id (no token), and the stand-in has just opened a session for it. */
    @Test
    public void newQqUserGoesOnThroughRoleProfileAndInviteToTheMainScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Seeding the QQ platform's stored user id, token and nickname before the tap lets the
        // platform login complete. The account-based id makes the QQ user one the backend has not
        // seen.
        ShareSDK.getPlatform(QQ.NAME).getDb().put("userID", "qq-" + account);
        ShareSDK.getPlatform(QQ.NAME).getDb().put("token", "qq-token");
        ShareSDK.getPlatform(QQ.NAME).getDb().put("nickname", "小明");
        login.btnQq.performClick();

        Intent role = TestSupport.nextScreen();
        assertEquals(SelectUserTypeActivity.class.getName(), role.getComponent().getClassName());
        assertNotEquals(0, SessionUtils.getUserId());
        // Login type 2 marks a platform login, unlike the 0 that phone logins save.
        assertEquals(2, SessionUtils.getLoginType());

        SelectUserTypeActivity select = Robolectric.buildActivity(SelectUserTypeActivity.class, role).setup().get();
        // Page index 2 leads to a PerfectInfoActivity that shows the teacher fields filled in
        // below.
        select.vpContent.setCurrentItem(2);
        select.btnAccept.performClick();
        PerfectInfoActivity info = Robolectric.buildActivity(PerfectInfoActivity.class, TestSupport.nextScreen()).setup().get();
        info.etTeacherName.setText("王老师");
        info.etTeacherSchool.setText("实验小学");
        info.etTeacherClass.setText("三年级二班");
        info.etStudents.setText("30");
        info.btnStart.performClick();

        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class, TestSupport.nextScreen()).setup().get();
        // The invite code is fetched asynchronously, so the test waits for it before skipping to
        // the main screen.
        TestSupport.waitUntil(() -> invite.inviteCode != null);
        shadowOf(invite).clickMenuItem(R.id.action_skip);
        assertEquals(TabMainActivity.class.getName(), TestSupport.nextScreen().getComponent().getClassName());
    }

    @Test
    public void weChatWithoutItsAppSaysSo() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The test environment has no WeChat app installed, so the tap ends in a toast and no
        // screen is started.
        login.btnWechat.performClick();

        TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("没有安装微信，无法使用微信登录或分享", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
