/*
 * Checks two chat-side receivers under Robolectric. A broadcast to GCMPushBroadCast with an
 * "alert" extra must post a notification whose content text equals that alert. A contact request
 * sent from one signed-in chat user to another must end up as a row in the app database's
 * InviteMessageTable. Both tests poll with TestSupport.waitUntil because the effects arrive
 * asynchronously. The second test relies on ChatUsers.use() switching which account the chat SDK
 * acts as.
 */
package tv.qualatia.habit.chat.recivers;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.easemob.chat.EMContactManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tv.qualatia.habit.TestSupport;
import tv.qualatia.habit.chat.ChatUsers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat SDK's receivers (J66): a push shows a notification, a friend request from another user on
 * the chat server is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatReceiversTest {

    @Test
    public void pushShowsANotification() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(app, GCMPushBroadCast.class).putExtra("alert", "你有一条新消息"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The test expects the receiver to post under id 341. Waiting first keeps the assertion
        // from reading a null before the broadcast has been handled.
        TestSupport.waitUntil(() -> shadowOf(manager).getNotification(341) != null);
        Notification notification = shadowOf(manager).getNotification(341);
        assertEquals("你有一条新消息", shadowOf(notification).getContentText().toString());
    }

    @Test
    public void inviteFromAnotherUserIsStored() throws Exception {
        ChatUsers me = ChatUsers.signIn(2);
        // other is made the active account before addContact, so the request goes from other to
        // me.
        ChatUsers other = ChatUsers.signIn(3).use();
        EMContactManager.getInstance().addContact(me.name(), "加个好友");
        // Switching back to me puts the receiving side in charge, and that side is expected to
        // store the invite.
        me.use();
        Application app = RuntimeEnvironment.getApplication();
        // The database file is the signal to read, so the query waits until it exists rather than
        // opening a missing file.
        TestSupport.waitUntil(() -> app.getDatabasePath("AppDatabase.db").exists());
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("AppDatabase.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        try (Cursor row = db.rawQuery("SELECT username, reason, read FROM InviteMessageTable", null)) {
            assertTrue(row.moveToFirst());
            assertEquals(other.name(), row.getString(0));
            assertEquals("加个好友", row.getString(1));
            // A freshly stored invite is expected to be unread, with the read column at 0.
            assertEquals(0, row.getInt(2));
        } finally {
            db.close();
        }
    }
}
