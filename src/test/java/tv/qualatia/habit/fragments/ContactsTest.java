/*
 * Covers searching for people and picking contacts to chat with. setUp signs in three chat users,
 * makes me the active one and follows the other two, so every list opened here starts with two
 * followed rows. open() turns the latest started intent into a bridge activity and waits until its
 * first fragment's list reaches a given row count. The tests then click rows, confirm, and inspect
 * the next started intent or the resulting group on the chat server. One picked contact is
 * expected to open a one-to-one chat, and two picked contacts a group with three members.
 */
package tv.qualatia.habit.fragments;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.easemob.chat.EMGroupManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tv.qualatia.habit.R;
import tv.qualatia.habit.TestSupport;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.adapters.base.BaseHeaderFooterAdapter;
import tv.qualatia.habit.api.ApiClientHolder;
import tv.qualatia.habit.api.models.objs.UserObj;
import tv.qualatia.habit.chat.ChatUsers;
import tv.qualatia.habit.chat.activities.ChatActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Finding people (J61) and starting a chat with contacts (J62).
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    private Application app;
    private Activity host;
    /**
     * Three accounts are signed in during setUp; which one the SDK acts as is chosen by use().
     */
    private ChatUsers dad;
    private ChatUsers teacher;
    private ChatUsers me;
    private FragmentBridgeActivity bridge;

    @Before
    public void setUp() {
        dad = ChatUsers.signIn(3);
        teacher = ChatUsers.signIn(1);
        me = ChatUsers.signIn(2);
        app = RuntimeEnvironment.getApplication();
        // A bare activity serves only as the context the FragmentBridgeActivity start helpers
        // launch from.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // me must be active before following, because the follow calls run for the current
        // session.
        me.use();
        // Both follows happen before any screen opens, which is why each open(2) expects exactly
        // two rows.
        ApiClientHolder.getInstance().getApi().changeAttention(dad.id, 1, 0).toBlocking().first();
        ApiClientHolder.getInstance().getApi().changeAttention(teacher.id, 1, 0).toBlocking().first();
    }

    /** The bridge screen the last start call asked for, and its list once it has n rows. */
    private RecyclerView open(int rows) {
        // getNextStartedActivity consumes the recorded intent, so each call to open must follow
        // exactly one start call.
        bridge = Robolectric.buildActivity(FragmentBridgeActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Fragments attach after setup, hence the wait before reading index 0.
        TestSupport.waitUntil(() -> !bridge.getSupportFragmentManager().getFragments().isEmpty());
        Fragment fragment = bridge.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.content_recycler_view);
        // The adapter can be set before its data arrives, so the row count is what marks the load
        // as finished.
        TestSupport.waitUntil(() -> list.getAdapter() != null
                && ((BaseHeaderFooterAdapter<?>) list.getAdapter()).getList().size() == rows);
        return list;
    }

    @Test
    public void searchFindsAMemberAndOpensTheirPage() {
        FragmentBridgeActivity.startAddFriend(host);
        RecyclerView list = open(2); // the people I follow
        AddFriendFragment addFriend = (AddFriendFragment) bridge.getSupportFragmentManager().getFragments().get(0);

        addFriend.searchView.setQuery(dad.user.getUserName(), true);
        // The search swaps in a MemberAdapter, so its arrival marks the search results as shown.
        TestSupport.waitUntil(() -> list.getAdapter() instanceof tv.qualatia.habit.adapters.MemberAdapter);
        assertEquals(1, ((BaseHeaderFooterAdapter<?>) list.getAdapter()).getList().size());
        // The single match's row opens the user info screen and passes the found user as the
        // userInfo extra.
        ChatUsers.row(list, 0).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("UserInfoFragment", next.getStringExtra("fragment_name"));
        assertEquals(dad.id, ((UserObj) next.getSerializableExtra("userInfo")).getUserId());
    }

    @Test
    public void oneContactOpensAChatAndTwoAGroup() throws Exception {
        FragmentBridgeActivity.startSelectContactUsers(host);
        RecyclerView list = open(2);
        ChatUsers.row(list, 1).performClick(); // row 0 is the header
        shadowOf(bridge).clickMenuItem(R.id.menu_confirm);
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        String first = chat.getStringExtra("chatId");
        // Either follower may be listed first, so both names are accepted as the chat partner.
        assertTrue(first.equals(dad.name()) || first.equals(teacher.name()));

        FragmentBridgeActivity.startSelectContactUsers(host);
        list = open(2);
        ChatUsers.row(list, 1).performClick();
        ChatUsers.row(list, 2).performClick();
        shadowOf(bridge).clickMenuItem(R.id.menu_confirm);
        Intent group = TestSupport.nextScreen();
        assertEquals(ChatActivity.class.getName(), group.getComponent().getClassName());
        // Three members means me plus the two picked contacts.
        assertEquals(3, EMGroupManager.getInstance().getGroupFromServer(group.getStringExtra("chatId"))
                .getMembers().size());
    }

    @Test
    public void aRecycledRowShowsItsOwnTick() throws Exception {
        FragmentBridgeActivity.startSelectContactUsers(host);
        RecyclerView list = open(2);
        ChatUsers.row(list, 1).performClick(); // row 0 is the header
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(1);
        list.getAdapter().bindViewHolder(holder, 2); // scrolled: the ticked row's view shows the next follower
        CheckBox box = (CheckBox) holder.itemView.findViewById(R.id.cb_check_box);
        // The reused view now shows the second follower, so its box must show that follower's own
        // unticked state and not the tick left on the view.
        assertFalse(box.isChecked());
        // Ticking the second follower here, next to the first one ticked earlier, must still yield
        // a three-member group on confirm.
        holder.itemView.performClick();
        shadowOf(bridge).clickMenuItem(R.id.menu_confirm);
        Intent group = TestSupport.nextScreen();
        assertEquals(3, EMGroupManager.getInstance().getGroupFromServer(group.getStringExtra("chatId"))
                .getMembers().size());
    }
}
