/*
 * Tests the Settings screen opened from the Mine tab and each screen or action it leads to.
 * openSettings signs in, opens Mine and keeps it in the mine field, then opens Settings.
 * pushNotificationType reads the push client's private notification type through reflection. The
 * cache tests write a 4096-byte file into the cache directory first. One cache test defers the
 * AsyncTask work so that it runs only after the screen is destroyed.
 */
package tv.qualatia.habit.fragments;

import android.os.Looper;
import android.webkit.WebView;

import com.xiaomi.mipush.sdk.MiPushClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import cn.timeface.common.utils.CacheFileUtils;
import tv.qualatia.habit.R;
import tv.qualatia.habit.TestSupport;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.activities.LoginActivity;
import tv.qualatia.habit.fragments.reflect.MineFragment;
import tv.qualatia.habit.fragments.reflect.MineScreens;
import tv.qualatia.habit.utils.KeyValueStore;
import tv.qualatia.habit.utils.SessionUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.qualatia.habit.fragments.reflect.MineScreens.api;

/**
 * Settings (J68) and what it opens: notification choices (J69), clearing the cache (J70), the
 * update check (J71), feedback (J72), the agreement (J73), about (J74) and logging out (J75).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Kept so the logout test can check that the Mine activity is finishing as well.
     */
    private MineFragment mine;

    private SettingsFragment openSettings() {
        TestSupport.signIn(2);
        mine = MineScreens.openMine();
        return MineScreens.openSettings(mine);
    }

    /**
     * Reflection reads the push client's private static field that holds the notification type
     * last handed to it.
     */
    private static int pushNotificationType() throws ReflectiveOperationException {
        Field type = MiPushClient.class.getDeclaredField("localNotificationType");
        type.setAccessible(true);
        return type.getInt(null);
    }

    @Test
    public void settingsShowTheAccountAndOpenTheProfile() {
        SettingsFragment settings = openSettings();
        assertEquals(SessionUtils.getUserName(), settings.name.getText().toString());
        assertEquals(SessionUtils.getPhone(), settings.number.getText().toString());
        TestSupport.waitUntil(() -> settings.cache.getText().length() > 0);

        settings.llUserInfo.performClick();
        assertTrue(settings.getActivity().isFinishing());
        // The profile opens in FragmentBridgeActivity, named by the fragment_name extra, while
        // Settings finishes itself.
        assertEquals("UserProfileFragment", TestSupport.nextScreen().getStringExtra("fragment_name"));
    }

    @Test
    public void notifyChoicesAreKeptAndHandedToPush() throws ReflectiveOperationException {
        SettingsFragment settings = openSettings();
        settings.flNotify.performClick();
        // The controller is kept so the notify screen can be paused.
        ActivityController<FragmentBridgeActivity> screen = MineScreens.openNextController();
        NotifyFragment notify = (NotifyFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(notify.scVoiceSwitcher.isChecked());
        assertTrue(notify.scShakeSwitcher.isChecked());

        notify.scVoiceSwitcher.performClick();
        // The choices are handed to push on pause, so the checks come after it.
        screen.pause();
        // 2 matches Notification.DEFAULT_VIBRATE: sound is off and shake stays on.
        assertEquals(2, pushNotificationType());
        // A missing key reads as 1, so 0 shows the voice choice was stored off.
        TestSupport.waitUntil(() -> KeyValueStore.getInt("NOTIFY_VOICE", 1) == 0);
        assertEquals(1, KeyValueStore.getInt("NOTIFY_SHAKE", 1));

        settings.flNotify.performClick();
        // Reopening reads the stored choices back into the switches.
        NotifyFragment again = MineScreens.openNext();
        assertFalse(again.scVoiceSwitcher.isChecked());
        assertTrue(again.scShakeSwitcher.isChecked());
    }

    @Test
    public void clearsTheCache() throws IOException {
        File cached = new File(CacheFileUtils.getCacheDir(), "page.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 4096 zero bytes make the measured cache size nonzero.
            out.write(new byte[4096]);
        }
        SettingsFragment settings = openSettings();
        TestSupport.waitUntil(() -> settings.cache.getText().length() > 0);
        // 0K is the text shown for an empty cache.
        assertNotEquals("0K", settings.cache.getText().toString());

        settings.flCleanCache.performClick();
        // The toast appears at once, while the size text updates only when the background clearing
        // finishes.
        assertEquals("已清除", ShadowToast.getTextOfLatestToast());
        TestSupport.waitUntil(() -> "0K".contentEquals(settings.cache.getText()));
        assertFalse(cached.exists());
    }

    @Test
    public void leavingBeforeTheCacheIsMeasuredAndClearedIsFine() throws IOException, InterruptedException {
        File cached = new File(CacheFileUtils.getCacheDir(), "page.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        TestSupport.signIn(2);
        mine = MineScreens.openMine();
        // the background work ends only once the user has left the screen
        List<Runnable> background = new ArrayList<>();
        // AsyncTasks are collected here instead of being run.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        mine.getView().findViewById(R.id.tv_setting).performClick();
        ActivityController<FragmentBridgeActivity> screen = MineScreens.openNextController();
        ((SettingsFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.container)).flCleanCache.performClick();
        // The screen is destroyed before any collected task runs.
        screen.pause().stop().destroy();

        // The tasks run on their own thread, and the test waits for it. Idling the main looper
        // then delivers their results to the destroyed screen, and the test passes if that throws
        // nothing and the file is gone.
        Thread worker = new Thread(() -> background.forEach(Runnable::run));
        worker.start();
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cached.exists());
    }

    @Test
    public void checkForUpdateSaysTheAppIsUpToDate() {
        SettingsFragment settings = openSettings();
        settings.flUpdata.performClick();
        // The toast shows at once, with no request awaited.
        assertEquals("系统已经是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendsFeedback() {
        FeedbackFragment feedback = MineScreens.openFrom(openSettings(), R.id.fl_feedback);
        feedback.feedback.setText("希望能加上周报");
        feedback.btnFeedback.performClick();
        TestSupport.waitUntil(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(feedback.getActivity().isFinishing());
    }

    @Test
    public void agreementShowsTheClausePage() throws IOException {
        WebViewFragment agreement = MineScreens.openFrom(openSettings(), R.id.fl_agreement);
        assertEquals("使用协议", ((FragmentBridgeActivity) agreement.getActivity()).getSupportActionBar().getTitle());
        assertEquals("file:///android_asset/Clause.html",
                org.robolectric.Shadows.shadowOf((WebView) agreement.getView()).getLastLoadedUrl());
        try (InputStream page = RuntimeEnvironment.getApplication().getAssets().open("Clause.html")) {
            // Besides the loaded URL, the asset itself is checked for the agreement heading.
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<h3>使用协议</h3>"));
        }
    }

    @Test
    public void aboutShowsTheVersion() {
        AboutFragment about = MineScreens.openFrom(openSettings(), R.id.fl_about);
        assertEquals("1.0.2", ((android.widget.TextView) about.getView().findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void logOutEndsTheSessionAndClosesTheMainScreen() {
        SettingsFragment settings = openSettings();
        // auto_login is set true so the logout can be seen clearing it.
        SessionUtils.putBoolean("auto_login", true);

        settings.btnExit.performClick();
        assertEquals(LoginActivity.class.getName(), TestSupport.nextScreen().getComponent().getClassName());
        // The default is true, so false here means false was actually stored.
        assertFalse(SessionUtils.getBoolean("auto_login", true));
        assertTrue(settings.getActivity().isFinishing());
        assertTrue(mine.getActivity().isFinishing());
        // asked with the id and the ended token, which the stand-in refuses: the session is gone
        TestSupport.waitUntil(() -> !api().getPoints(1).toBlocking().first().success());
    }
}
