/*
 * Drives the registration and password-reset screens against a backend started in setUp, and reads
 * each SMS code straight from that backend by account. Each test builds a real activity with
 * Robolectric, fills its fields and clicks. It then checks the started intent, the latest toast
 * and the stored password, the last by logging in through the app's own API client. The register
 * and forget fields are kept so tearDown can cancel their countdown timers; a test sets only the
 * ones it builds, and tearDown allows either to be null.
 */
package tv.qualatia.habit.activities;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import backend.HabitBackend;
import tv.qualatia.habit.R;
import tv.qualatia.habit.TestSupport;
import tv.qualatia.habit.api.ApiClientHolder;
import tv.qualatia.habit.utils.SessionUtils;
import tv.qualatia.habit.utils.crypto.PasswordEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Register with an SMS code (J06); a forgotten password: the code (J07), then the new password (J08).
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private Application app;
    /**
     * Set in setUp from TestSupport.newAccount; every test types it as the phone number and uses
     * it as the key for the backend's SMS code.
     */
    private String account;
    /**
     * Held as fields rather than locals so tearDown can reach each countdownTimer; they stay null
     * in tests that never build that screen.
     */
    private RegisterActivity register;
    private ForgetPasswordActivity forget;

    @Before
    public void setUp() {
        // Started before the application is fetched and before any activity is built, so every API
        // call these screens make reaches it.
        TestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
        account = TestSupport.newAccount();
    }

    /** The code buttons' countdown timers would tick on into the next tests. */
    @After
    public void tearDown() {
        if (register != null && register.countdownTimer != null) {
            register.countdownTimer.cancel();
        }
        if (forget != null && forget.countdownTimer != null) {
            forget.countdownTimer.cancel();
        }
    }

    @Test
    public void registersWithTheSmsCode() {
        register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.etPhone.setText(account);
        register.tvGetCode.performClick();
        // Waits for the label to end in the countdown suffix, which shows the timer has started;
        // the button is expected to stay unclickable while it counts down.
        TestSupport.waitUntil(() -> register.tvGetCode.getText().toString().endsWith("秒后再次获取"));
        assertFalse(register.tvGetCode.isClickable());

        // The code is looked up by the same account typed into etPhone, so it is the one issued
        // for this registration.
        register.etCode.setText(HabitBackend.smsCode(account));
        register.etPassword.setText(TestSupport.PASSWORD);
        register.etRePassword.setText(TestSupport.PASSWORD);
        register.btnRegister.performClick();

        // The register click must start SelectUserTypeActivity and pass the phone number on as the
        // account extra.
        Intent next = TestSupport.nextScreen();
        assertEquals(SelectUserTypeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(account, next.getStringExtra("account"));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Logging in with the same encoded password checks that the backend really stored the new
        // user, not only that the screen moved on.
        assertTrue(ApiClientHolder.getInstance().getApi().userLogin(account,
                new PasswordEncoder().encode(TestSupport.PASSWORD.getBytes())).toBlocking().first().success());
        AtomicBoolean chatLogin = new AtomicBoolean();
        // Each poll issues a fresh chat login with the user id saved in the session, and onSuccess
        // sets chatLogin, so the loop ends once the chat account accepts the fixed password;
        // onError does nothing, so a failed attempt just leads to another poll.
        TestSupport.waitUntil(() -> {
            EMChatManager.getInstance().login("" + SessionUtils.getUserId(), "CHAT_PASSWORD", new EMCallBack() {
                @Override
                public void onSuccess() {
                    chatLogin.set(true);
                }

                @Override
                public void onError(int code, String message) {
                }

                @Override
                public void onProgress(int progress, String status) {
                }
            });
            return chatLogin.get();
        });
    }

    @Test
    public void resetsAForgottenPassword() {
        // The user must exist before the reset screen asks for a code, and the password is stored
        // with the same encoder the app uses, so the final login compares like with like.
        HabitBackend.addUser(account, new PasswordEncoder().encode("old".getBytes()), 2, "妈妈");
        forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        forget.etPhone.setText(account);
        forget.tvGetCode.performClick();
        // The reset screen's countdown text is not checked, so the test instead polls the backend
        // until a non-empty code exists for the account.
        TestSupport.waitUntil(() -> !HabitBackend.smsCode(account).isEmpty());
        forget.etCode.setText(HabitBackend.smsCode(account));
        forget.btnNext.performClick();

        Intent next = TestSupport.nextScreen();
        assertEquals(SetPasswordActivity.class.getName(), next.getComponent().getClassName());
        // The started intent is passed on whole, so the password screen receives whatever extras
        // the code step put in it.
        SetPasswordActivity set = Robolectric.buildActivity(SetPasswordActivity.class, next).setup().get();
        set.etPassword.setText("new-secret");
        set.etRePassword.setText("new-secret");
        set.btnFinish.performClick();

        // the main screen opens with no one signed in, its 习惯 tab on the catalogue
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class, TestSupport.nextScreen()).setup().get();
        ArrayList<View> shown = new ArrayList<>();
        // findViewsWithText appends to shown, so the list only grows across polls and the loop
        // ends at the first poll that finds the catalogue entry.
        TestSupport.waitUntil(() -> {
            main.getWindow().getDecorView().findViewsWithText(shown, "每天阅读半小时", View.FIND_VIEWS_WITH_TEXT);
            return !shown.isEmpty();
        });
        assertTrue(main.findViewById(R.id.tv_tab_habit).isSelected());
        // Only the new password is tried; a successful login shows the reset reached the server.
        assertTrue(ApiClientHolder.getInstance().getApi().userLogin(account,
                new PasswordEncoder().encode("new-secret".getBytes())).toBlocking().first().success());
    }

    @Test
    public void differingPasswordsAreRefused() {
        register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.etPhone.setText(account);
        register.etPassword.setText("one");
        register.etRePassword.setText("two");
        register.btnRegister.performClick();
        // The toast is read straight after the click with no wait, so the mismatch must be refused
        // synchronously on the click.
        assertEquals("两次密码输入不一样。", ShadowToast.getTextOfLatestToast());
        // Idling the main looper runs anything the register click posted, so it cannot spill into
        // the second half.
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = new Intent(app, SetPasswordActivity.class).putExtra("account", account);
        SetPasswordActivity set = Robolectric.buildActivity(SetPasswordActivity.class, intent).setup().get();
        set.etPassword.setText("one");
        set.etRePassword.setText("two");
        // Clearing the toast record makes the next assertion prove that SetPasswordActivity showed
        // its own toast, not the register screen's.
        ShadowToast.reset();
        set.btnFinish.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("两次密码输入不一样。", ShadowToast.getTextOfLatestToast());
        // No started activity means the mismatched passwords never led anywhere.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
