package tv.qualatia.habit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import com.easemob.chat.EMChatManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import backend.HabitBackend;
import butterknife.internal.DebouncingOnClickListener;
import tv.qualatia.habit.api.ApiClientHolder;
import tv.qualatia.habit.api.models.responses.UserLoginResponse;
import tv.qualatia.habit.utils.SessionUtils;
import tv.qualatia.habit.utils.crypto.PasswordEncoder;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the screen tests share: the backend stand-in, waiting for answers, and a signed-in user.
 */
public final class TestSupport {

    public static final String PASSWORD = "secret1";

    private static final AtomicLong ACCOUNTS = new AtomicLong(System.nanoTime() % 100_000_000L);

    private TestSupport() {
    }

    /**
     * Starts the backend stand-in once per JVM; the app's API reads its URL from habit.api.url.
     * ButterKnife's shared click debounce stays off when a test ended right after a tap, so it is
     * switched on again for the next test.
     */
    public static String startBackend() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        return HabitBackend.start();
    }

    /** A phone number no other test has used. */
    public static String newAccount() {
        return "139" + String.format("%08d", ACCOUNTS.incrementAndGet() % 100_000_000L);
    }

    /**
     * Runs the main looper (at least once, so what a tap posted has run) until the condition holds;
     * requests answer on their own threads meanwhile.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * From now on keeps what the main thread throws uncaught (on a device the app would crash: an Rx
     * callback that fails or has no onError, ...), still printing it; answers the list it keeps.
     */
    public static List<Throwable> recordCrashes() {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> {
            crashes.add(e);
            thread.getThreadGroup().uncaughtException(thread, e);
        });
        return crashes;
    }

    /** Waits for the next screen the app opens and answers its intent. */
    public static Intent nextScreen() {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A slow finger drag up the list to its end (no fling), so it loads more when let go. */
    public static void scrollToEnd(RecyclerView list) {
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float y = list.getHeight() - 1;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y - 50, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300_000, MotionEvent.ACTION_MOVE, x, -10_000, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 301_000, MotionEvent.ACTION_UP, x, -10_000, 0));
    }

    /** A small one-colour picture on the device, as the picker hands it over; answers its path. */
    public static String photo(String name, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * A new account with a chosen role (1 teacher, 2 mum, 3 dad), logged in through the app's API and kept
     * in the session as LoginActivity keeps it, with its chat account created. Answers the user id.
     */
    public static int signIn(int userType) {
        startBackend();
        String account = newAccount();
        String encoded = new PasswordEncoder().encode(PASSWORD.getBytes());
        HabitBackend.addUser(account, encoded, userType, "user" + account.substring(7));
        UserLoginResponse response = ApiClientHolder.getInstance().getApi().userLogin(account, encoded)
                .toBlocking().first();
        SessionUtils.saveLoginType(0);
        SessionUtils.savePhone(account);
        SessionUtils.saveUserInfo(response.getUserInfo());
        SessionUtils.saveToken(response.getToken());
        int userId = response.getUserInfo().getUserId();
        try {
            EMChatManager.getInstance().createAccountOnServer("" + userId, "CHAT_PASSWORD");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return userId;
    }
}
