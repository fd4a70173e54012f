/*
 * Exercises the chat screen with two signed-in users and calls ChatUsers.use to make one of them
 * active before each step, because the app session and the chat login hold one user at a time.
 * Screens are opened the way the app opens them: ChatActivity.start is called on a plain host
 * activity, and the intent it started is then built into a ChatActivity. Messages are read through
 * the list adapter after polling for the expected count, so a late delivery does not fail a test.
 */
package tv.qualatia.habit.chat.activities;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import tv.qualatia.habit.R;
import tv.qualatia.habit.TestSupport;
import tv.qualatia.habit.chat.ChatUsers;
import uk.co.senab.photoview.PhotoView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat screen (J63): two users write to each other, and a group message reaches the members.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    private Application app;
    private Activity host;
    /**
     * Signed in after dad, so mum's session is current when setUp ends; the tests still call use()
     * before acting.
     */
    private ChatUsers mum;
    private ChatUsers dad;

    @Before
    public void setUp() {
        dad = ChatUsers.signIn(3);
        mum = ChatUsers.signIn(2);
        app = RuntimeEnvironment.getApplication();
        // A bare activity for ChatActivity.start to start from; only the intent it records is
        // used.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The chat screen the last start call asked for. */
    private ChatActivity opened() {
        // getNextStartedActivity consumes the recorded intent, so each start call needs exactly
        // one opened() after it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    private static void type(ChatActivity chat, String text) {
        ((TextView) chat.findViewById(R.id.et_message)).setText(text);
        chat.sendButton.performClick();
    }

    /** The text of the message at that position, once the list holds count messages. */
    private static String message(ChatActivity chat, int count, int position) {
        ListView list = chat.getListView();
        TestSupport.waitUntil(() -> list.getAdapter().getCount() == count);
        // Passing no recycled view makes the adapter build a new row for the position, so the row
        // need not be on screen.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.tv_message)).getText().toString();
    }

    @Test
    public void twoUsersWriteToEachOther() {
        mum.use();
        ChatActivity.start(host, dad.user);
        ChatActivity mumsChat = opened();
        assertEquals(dad.user.getUserName(), ((TextView) mumsChat.findViewById(R.id.name)).getText().toString());
        // The send button stays hidden while the input is empty and appears once it holds text.
        assertEquals(View.GONE, mumsChat.sendButton.getVisibility());
        ((TextView) mumsChat.findViewById(R.id.et_message)).setText("晚上吃什么");
        assertEquals(View.VISIBLE, mumsChat.sendButton.getVisibility());
        mumsChat.sendButton.performClick();
        assertEquals("晚上吃什么", message(mumsChat, 1, 0));

        dad.use();
        ChatActivity.start(host, mum.user);
        ChatActivity dadsChat = opened();
        assertEquals("晚上吃什么", message(dadsChat, 1, 0));
        type(dadsChat, "吃面");
        assertEquals("吃面", message(dadsChat, 2, 1));

        // Switching back to mum logs the chat in as her again, after which her already open chat
        // is expected to receive dad's reply.
        mum.use(); // the answer reaches mum's open chat
        assertEquals("吃面", message(mumsChat, 2, 1));
    }

    @Test
    public void receivedPictureShowsAndOpensFullSize() throws Exception {
        mum.use();
        ChatActivity.start(host, dad.user);
        ChatActivity mumsChat = opened();
        File photo = new File(TestSupport.photo("garden", Color.GREEN));
        // send logs the chat in as dad and waits until the message reports SUCCESS, so mum.use()
        // is needed afterwards for her screen to receive it.
        dad.send(mum.name(), EMMessage.ChatType.Chat, EMMessage.Type.IMAGE, new ImageMessageBody(photo));

        mum.use();
        ListView list = mumsChat.getListView();
        TestSupport.waitUntil(() -> list.getAdapter().getCount() == 1);
        ImageView picture = (ImageView) list.getAdapter().getView(0, null, list).findViewById(R.id.iv_image);
        // The picture loads after the row is built, so the click waits for a drawable.
        TestSupport.waitUntil(() -> picture.getDrawable() != null);
        picture.performClick();
        ShowBigImage big = Robolectric.buildActivity(ShowBigImage.class, TestSupport.nextScreen()).setup().get();
        PhotoView full = (PhotoView) big.findViewById(R.id.image);
        TestSupport.waitUntil(() -> full.getDrawable() != null);
        // The cast requires the full-size view to hold a bitmap-backed drawable.
        Bitmap bitmap = ((BitmapDrawable) full.getDrawable()).getBitmap();
        assertEquals(64, bitmap.getWidth());
        assertEquals(48, bitmap.getHeight());
    }

    @Test
    public void groupMessageReachesTheMembers() throws Exception {
        mum.use();
        // Created while mum is the chat user, with dad as the only name listed.
        EMGroup group = EMGroupManager.getInstance().createPublicGroup("家庭群", "", new String[]{dad.name()}, false);
        ChatActivity.start(host, mum.user, group.getGroupId());
        ChatActivity mumsChat = opened();
        assertEquals("家庭群", ((TextView) mumsChat.findViewById(R.id.name)).getText().toString());
        type(mumsChat, "周末回家");
        assertEquals("周末回家", message(mumsChat, 1, 0));

        dad.use();
        ChatActivity.start(host, dad.user, group.getGroupId());
        ChatActivity dadsChat = opened();
        assertEquals("周末回家", message(dadsChat, 1, 0));
        TextView sender = (TextView) dadsChat.getListView().getAdapter().getView(0, null, dadsChat.getListView())
                .findViewById(R.id.tv_name);
        // The sender's name is filled in after the row is built, so the test polls rather than
        // reading it once.
        TestSupport.waitUntil(() -> sender.getText().toString().equals(mum.user.getUserName()));
        // RECEIVE shows that dad's list holds the message as incoming, not as one he sent himself.
        assertEquals(EMMessage.Direct.RECEIVE, ((EMMessage) dadsChat.getListView().getAdapter().getItem(0)).direct);
    }
}
