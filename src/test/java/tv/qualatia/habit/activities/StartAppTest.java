/*
 * Launches the app as the system would: it resolves the package's launch intent, loads that class
 * by name and builds it. It then follows the app either to the login screen or to an upgrade
 * dialog, depending on the latest version the backend reports. Each test sets that version before
 * launching, because the launched screen reads it on start. show and collectTexts print the
 * visible texts and write a PNG of the login screen so it can be looked at outside the test run.
 */
package tv.qualatia.habit.activities;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.HabitBackend;
import tv.qualatia.habit.R;
import tv.qualatia.habit.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * The start: from the manifest's launcher to the login screen (J01), or to the upgrade dialog (J02).
 * `mvn test -Dtest=StartAppTest#startsAtLogin` is the README's start command: it prints the screen and
 * writes target/screen-login.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    private Application app;

    @Before
    public void setUp() {
        TestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void startsAtLogin() throws Exception {
        // With version 3 and an empty description, the launch goes straight on to login and no
        // fragment tagged upgrade is added, as the next assertions check.
        HabitBackend.setLatestVersion(3, "1.0.2", "", 0);
        Activity splash = launch();

        Intent next = TestSupport.nextScreen();
        // Checked after nextScreen, so the splash has already made its choice; a fragment here
        // would mean an upgrade was offered.
        assertNull(((AppCompatActivity) splash).getSupportFragmentManager().findFragmentByTag("upgrade"));
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertNotNull(login.findViewById(R.id.btn_sign_in));
        // Relies on the NATIVE graphics mode declared on the class so that drawing produces real
        // pixels.
        show(login, new File("target/screen-login.png"));
    }

    @Test
    public void newerVersionOpensUpgradeDialog() throws Exception {
        HabitBackend.setLatestVersion(4, "1.1.0", "修复问题", 0);
        AppCompatActivity splash = (AppCompatActivity) launch();

        // The dialog appears only after the version answer arrives, so the test polls for the
        // fragment by its tag before reading its views.
        TestSupport.waitUntil(() -> splash.getSupportFragmentManager().findFragmentByTag("upgrade") != null);
        DialogFragment dialog = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("upgrade");
        assertEquals("修复问题", ((TextView) dialog.getView().findViewById(R.id.tv_content)).getText().toString());

        View later = dialog.getView().findViewById(R.id.btn_next);
        assertEquals(View.VISIBLE, later.getVisibility());
        // Skipping must still lead on to login, the same as a start with nothing to upgrade.
        later.performClick();
        Intent next = TestSupport.nextScreen();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // An upgrade that may not be skipped offers no 下次再说.
        HabitBackend.setLatestVersion(5, "1.2.0", "必须升级", 1);
        // A second launch in the same test; the last version argument is 1, and the only asserted
        // difference is btn_next being GONE rather than VISIBLE.
        AppCompatActivity enforced = (AppCompatActivity) launch();
        TestSupport.waitUntil(() -> enforced.getSupportFragmentManager().findFragmentByTag("upgrade") != null);
        View skip = ((DialogFragment) enforced.getSupportFragmentManager().findFragmentByTag("upgrade")).getView()
                .findViewById(R.id.btn_next);
        assertEquals(View.GONE, skip.getVisibility());
    }

    /** Starts the activity that the manifest names as the launcher. */
    private Activity launch() throws ClassNotFoundException {
        // getLaunchIntentForPackage resolves the manifest's launcher activity, so the test follows
        // whatever screen the manifest names; asSubclass throws ClassCastException if that class
        // is not an Activity.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, launcher).setup().get();
    }

    /** Prints the activity and the texts on its screen, and draws the screen into a PNG. */
    private static void show(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Activity: " + activity.getClass().getName());
        System.out.println("Texts on screen: " + texts);

        // createBitmap rejects a zero width or height, so this relies on setup() having laid out
        // the decor view.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The result of mkdirs is ignored; if the folder still does not exist, the
        // FileOutputStream below throws.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is invisible or gone is skipped together with its whole subtree, so only
        // what a user could see gets printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // An empty field falls back to its hint, so empty inputs still appear in the list;
            // when both text and hint are empty, the view adds nothing.
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
