/*
 * Drives the main tab screen under Robolectric to its message tab and checks each of the four
 * pager pages against data seeded through the API, the chat SDK and HabitBackend. Each test first
 * seeds data as one user. Then openPage makes the receiving user active, builds the activity,
 * clicks the message tab and selects a pager page. It waits for the wanted child fragment to have
 * a view and returns that page's recycler list. The row helpers read the adapter's backing list or
 * the views of the first row, and clickFirstRow returns the intent the click started. The activity
 * controller is kept in a field so the reload tests can pause and resume the same screen whose
 * list they hold.
 */
package tv.qualatia.habit.fragments.reflect;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;

import de.greenrobot.event.EventBus;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.HabitBackend;
import tv.qualatia.habit.R;
import tv.qualatia.habit.TestSupport;
import tv.qualatia.habit.activities.TabMainActivity;
import tv.qualatia.habit.api.ApiClientHolder;
import tv.qualatia.habit.api.models.objs.UserObj;
import tv.qualatia.habit.chat.ChatUsers;
import tv.qualatia.habit.chat.activities.ChatActivity;
import tv.qualatia.habit.chat.events.ChatRefreshEvent;
import tv.qualatia.habit.chat.fragment.ExpertResponseFragment;
import tv.qualatia.habit.chat.fragment.GroupChatFragment;
import tv.qualatia.habit.chat.fragment.NotificationsFragment;
import tv.qualatia.habit.chat.fragment.OneToOneChatFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 消息 tab: notifications (J57), expert replies (J58), private conversations (J59), groups
 * (J60), and a new chat message reloading the conversation list (J65).
 */
@RunWith(RobolectricTestRunner.class)
public class MsgFragmentTest {

    private Application app;
    /**
     * The second account, which follows, sends chats and is invited into groups; tests call use()
     * to choose which account acts, so the setup order does not decide who is active.
     */
    private ChatUsers other;
    private ChatUsers me;
    /**
     * Set by openPage and kept so the reload tests can pause and resume the very activity whose
     * list they hold.
     */
    private ActivityController<TabMainActivity> screen;

    @Before
    public void setUp() {
        // other is signed in before me; any acting user is chosen later through use().
        other = ChatUsers.signIn(3);
        me = ChatUsers.signIn(2);
        app = RuntimeEnvironment.getApplication();
    }

    /** The main screen on the 消息 tab, showing page i; answers that page's list. */
    private RecyclerView openPage(int page, Class<? extends Fragment> type) {
        // The receiving user must be active before the activity is built, so the screen loads that
        // user's data rather than the data of whoever seeded it last.
        me.use();
        screen = Robolectric.buildActivity(TabMainActivity.class).setup();
        TabMainActivity main = screen.get();
        main.findViewById(R.id.tv_tab_message).performClick();
        // The tab's fragment is added after the click rather than at once, hence the wait on tag
        // "tab2" before the cast.
        TestSupport.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("tab2") != null);
        MsgFragment msg = (MsgFragment) main.getSupportFragmentManager().findFragmentByTag("tab2");
        msg.vpViewpager.setCurrentItem(page);
        // A one-element array lets the lambda record the match, since a lambda can only capture
        // effectively final locals.
        Fragment[] found = new Fragment[1];
        TestSupport.waitUntil(() -> {
            for (Fragment f : msg.getChildFragmentManager().getFragments()) {
                // A fragment without a view is not yet created, so only pages with a view count;
                // if several match, the loop keeps the last one.
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        // Every page used here is expected to hold its list under content_recycler_view.
        return (RecyclerView) found[0].getView().findViewById(R.id.content_recycler_view);
    }

    /**
     * Counts entries in the adapter's backing list rather than laid-out children, so it works
     * before any layout has run.
     */
    private static int rows(RecyclerView list) {
        return ((tv.qualatia.habit.adapters.base.BaseHeaderFooterAdapter<?>) list.getAdapter()).getList().size();
    }

    private Intent clickFirstRow(RecyclerView list) {
        // Waits for data first, because the row lookup needs a first row; the result is whatever
        // activity intent the click started.
        TestSupport.waitUntil(() -> rows(list) > 0);
        ChatUsers.row(list, 0).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    private static String text(RecyclerView list, int id) {
        return ((TextView) ChatUsers.row(list, 0).findViewById(id)).getText().toString();
    }

    /** How many rows with a name the list shows once laid out (its footer has none). */
    private static int shown(RecyclerView list) {
        // Robolectric does not lay views out by itself, so a fixed 1080 by 1920 measure and layout
        // makes the list bind its visible children before they are counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        int named = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only children holding a tv_name view count, which leaves the footer out.
            named += list.getChildAt(i).findViewById(R.id.tv_name) != null ? 1 : 0;
        }
        return named;
    }

    @Test
    public void notificationOfANewFollowerOpensTheirPage() {
        other.use();
        ApiClientHolder.getInstance().getApi().updateStudentInfo(Collections.singletonMap("imgUrl", "avatar.png"))
                .toBlocking().first(); // the list reads the avatar as a URL
        // other follows me through the API, which should give me a follow notification on page 0.
        ApiClientHolder.getInstance().getApi().changeAttention(me.id, 1, 0).toBlocking().first();

        RecyclerView list = openPage(0, NotificationsFragment.class);
        Intent next = clickFirstRow(list);
        assertEquals(other.user.getUserName() + "关注了你", text(list, R.id.tv_message));
        assertEquals("UserInfoFragment", next.getStringExtra("fragment_name"));
        assertEquals(other.id, ((UserObj) next.getSerializableExtra("userInfo")).getUserId());
    }

    @Test
    public void newestNotificationComesFirst() {
        ChatUsers third = ChatUsers.signIn(1);
        other.use();
        ApiClientHolder.getInstance().getApi().changeAttention(me.id, 1, 0).toBlocking().first();
        // Back-dates me's messages so that the first follow is older than the one third makes
        // next, and must sort after it.
        HabitBackend.ageMessages(me.id, 30L * 24 * 60 * 60 * 1000); // a month ago
        third.use();
        ApiClientHolder.getInstance().getApi().changeAttention(me.id, 1, 0).toBlocking().first();

        RecyclerView list = openPage(0, NotificationsFragment.class);
        // Waiting for both rows makes sure the order is checked on the full list, not on a first
        // partial load.
        TestSupport.waitUntil(() -> rows(list) == 2);
        assertEquals(third.user.getUserName() + "关注了你", text(list, R.id.tv_message));
    }

    @Test
    public void expertReplyOpensTheQuestion() {
        me.use();
        ApiClientHolder.getInstance().getApi().postRecord("晚上不肯睡", "", "孩子睡得晚").toBlocking().first();
        // The id of the question just posted is read back from page 1 of me's questions, so the
        // expert answer can target it.
        int question = ApiClientHolder.getInstance().getApi().getMemberQuestions(me.id, 1).toBlocking().first()
                .getDataList().get(0).getId();
        HabitBackend.answerQuestion(question, "固定作息时间");

        // Across these tests the pages are 0 notifications, 1 groups, 2 private chats and 3 expert
        // replies.
        RecyclerView list = openPage(3, ExpertResponseFragment.class);
        Intent next = clickFirstRow(list);
        assertEquals("固定作息时间", text(list, R.id.tv_message));
        assertEquals("QuestionDetailFragment", next.getStringExtra("fragment_name"));
        // The id extra comes back as a boxed value, so it must have been stored as an Integer for
        // this equality to hold.
        assertEquals(question, next.getSerializableExtra("id"));
    }

    @Test
    public void privateConversationOpensTheChat() {
        // other sends a one-to-one chat to me's chat name, creating a conversation on me's side.
        other.send(me.name(), EMMessage.ChatType.Chat, "你好");

        RecyclerView list = openPage(2, OneToOneChatFragment.class);
        Intent next = clickFirstRow(list);
        assertEquals(other.user.getUserName(), text(list, R.id.tv_name));
        assertEquals("你好", text(list, R.id.tv_message));
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(other.name(), next.getStringExtra("chatId"));
    }

    @Test
    public void groupOpensTheGroupChat() throws Exception {
        me.use();
        // The group is created as me with other as member, so me should see one row on the groups
        // page.
        EMGroup group = EMGroupManager.getInstance().createPublicGroup("周末郊游", "", new String[]{other.name()}, false);

        RecyclerView list = openPage(1, GroupChatFragment.class);
        Intent next = clickFirstRow(list);
        assertEquals("周末郊游", text(list, R.id.tv_name));
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(group.getGroupId(), next.getStringExtra("chatId"));
    }

    @Test
    public void groupListReloadsInPlace() throws Exception {
        me.use();
        EMGroup group = EMGroupManager.getInstance().createPublicGroup("周末郊游", "", new String[]{other.name()}, false);
        me.send(group.getGroupId(), EMMessage.ChatType.GroupChat, "出发");
        RecyclerView list = openPage(1, GroupChatFragment.class);
        TestSupport.waitUntil(() -> rows(list) == 1);
        assertEquals("出发", text(list, R.id.tv_message));
        assertTrue(text(list, R.id.tv_time).length() > 0);

        // in the group's settings the history is cleared and the group renamed (which posts a
        // refresh), then the list is back in front: two reloads close together
        screen.pause();
        // Clearing the history removes the last message, so the reloaded row must show an empty
        // message and an empty time.
        EMChatManager.getInstance().clearConversation(group.getGroupId());
        EMGroupManager.getInstance().changeGroupName(group.getGroupId(), "秋游");
        // The posted refresh starts one reload and the resume below starts another, the two
        // reloads close together.
        EventBus.getDefault().post(new ChatRefreshEvent());
        screen.resume();
        // Right after the resume the stale row for the old name must already be gone, before any
        // data returns.
        assertEquals(0, shown(list)); // no old row stays while the groups load
        int[] replies = {0};
        // The observer is added after the resume, so it counts whole-list change notifications
        // from that point on; the wait needs two of them, one per reload.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                replies[0]++;
            }
        });
        TestSupport.waitUntil(() -> replies[0] >= 2);
        // Both reloads together still leave a single row, not a duplicate.
        assertEquals(1, rows(list));
        assertEquals("秋游", text(list, R.id.tv_name));
        assertEquals("", text(list, R.id.tv_message));
        assertEquals("", text(list, R.id.tv_time));
    }

    @Test
    public void conversationsShowOnceWhenReloadsMeet() {
        other.send(me.name(), EMMessage.ChatType.Chat, "你好");
        RecyclerView list = openPage(2, OneToOneChatFragment.class);
        TestSupport.waitUntil(() -> rows(list) == 1);

        // back in front, and a message comes before the first reload has shown its rows
        screen.pause();
        screen.resume();
        // The latest message of the existing conversation is reposted as a new-message event while
        // the reload started by the resume is still pending.
        EMMessage last = EMChatManager.getInstance()
                .getConversationByType(other.name(), EMConversation.EMConversationType.Chat).getLastMessage();
        EventBus.getDefault().post(new EMNotifierEvent(EMNotifierEvent.Event.EventNewMessage, last));
        TestSupport.waitUntil(() -> rows(list) > 0);
        // Exactly one row shows that two overlapping reloads do not append the same conversation
        // twice.
        assertEquals(1, rows(list));
    }

    @Test
    public void newChatMessageReloadsTheConversations() {
        RecyclerView list = openPage(2, OneToOneChatFragment.class);
        // Nothing has been sent yet, so the page opens empty.
        assertEquals(0, rows(list));

        other.send(me.name(), EMMessage.ChatType.Chat, "在吗");
        me.use(); // the message reaches this user's listeners now
        // The reload from the incoming message fills the list while the page stays open.
        TestSupport.waitUntil(() -> rows(list) == 1);
        assertEquals("在吗", text(list, R.id.tv_message));
    }
}
