/*
 * Registers the push client the way the app does for a signed-in user, hands it a message, and
 * checks that the message's content comes up as a notification in Robolectric's notification
 * manager. Registration comes first, before the message is delivered.
 */
package tv.qualatia.habit.push;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tv.qualatia.habit.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A message pushed to the device reaches the app and shows as a notification (J67).
 */
@RunWith(RobolectricTestRunner.class)
public class MiPushMessageReceiveTest {

    @Test
    public void pushedMessageShowsANotification() {
        Application app = RuntimeEnvironment.getApplication();
        MiPushClient.registerPush(app, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY"); // as App does for a signed-in user
        MiPushMessage message = new MiPushMessage();
        message.setContent("专家回复了你的问题");
        assertTrue(MiPushClient.deliver(app, message));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is not posted at once, so the test waits for id 341 to appear before
        // reading its text.
        TestSupport.waitUntil(() -> shadowOf(manager).getNotification(341) != null);
        assertEquals("专家回复了你的问题", shadowOf(shadowOf(manager).getNotification(341)).getContentText().toString());
    }
}
