/*
 * Tests the group settings screen reached from a group chat's menu. setUp signs in an owner and a
 * member and creates a group as the owner, with one message in it so the conversation has history.
 * openSettings repeats the app's navigation: it starts the chat, clicks the first menu item,
 * builds FragmentBridgeActivity from the intent that click started and takes its first fragment
 * once the group name has loaded. rename fills the first EditText in the name dialog and presses
 * the positive button. The tests cover renaming and clearing history, refusals for a non-owner,
 * empty input, and a failing member request.
 */
package tv.qualatia.habit.chat.fragment;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import backend.HabitBackend;
import tv.qualatia.habit.TestSupport;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.chat.ChatUsers;
import tv.qualatia.habit.chat.activities.ChatActivity;
import tv.qualatia.habit.fragments.SelectContactUsersFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Group settings (J64), the owner-only rule and the input checks of the group screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatGroupSettingFragmentTest {

    private Application app;
    private Activity host;
    private ChatUsers owner;
    private ChatUsers member;
    private EMGroup group;

    @Before
    public void setUp() throws Exception {
        // The member signs in first so that the owner's session is the current one when the group
        // is created.
        member = ChatUsers.signIn(3);
        owner = ChatUsers.signIn(2);
        app = RuntimeEnvironment.getApplication();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        owner.use();
        group = EMGroupManager.getInstance().createPublicGroup("家庭群", "", new String[]{member.name()}, false);
        // This message is the history that the clear-history test expects to be removed.
        owner.send(group.getGroupId(), EMMessage.ChatType.GroupChat, "大家好");
    }

    /** The settings opened from the group chat's menu, as the given user, once the group shows. */
    private ChatGroupSettingFragment openSettings(ChatUsers user) {
        user.use();
        ChatActivity.start(host, user.user, group.getGroupId());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().get();
        // The chat menu item with id Menu.FIRST is expected to start the intent read on the next
        // line.
        shadowOf(chat).clickMenuItem(Menu.FIRST);
        Intent intent = shadowOf(app).getNextStartedActivity();
        FragmentBridgeActivity bridge = Robolectric.buildActivity(FragmentBridgeActivity.class, intent).setup().get();
        // Polls until the bridge has added at least one fragment before taking the first.
        TestSupport.waitUntil(() -> bridge.getSupportFragmentManager().getFragments().size() > 0);
        ChatGroupSettingFragment settings = (ChatGroupSettingFragment) bridge.getSupportFragmentManager().getFragments().get(0);
        // tvName fills once the group details arrive; returning sooner would let a test read an
        // empty name.
        TestSupport.waitUntil(() -> settings.tvName.getText().length() > 0);
        return settings;
    }

    private static void rename(ChatGroupSettingFragment settings, String name) {
        settings.flSetGroupName.performClick();
        // Takes the dialog the click just showed; the cast expects a support AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView()).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Depth-first search for the first EditText; it returns null when none is found, and rename
     * would then fail with a NullPointerException.
     */
    private static EditText find(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void waitForToast(String text) {
        // Polls because these toasts appear only after a request answers, not on the click itself.
        TestSupport.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void ownerRenamesTheGroupAndClearsTheHistory() throws Exception {
        ChatGroupSettingFragment settings = openSettings(owner);
        assertEquals("家庭群", settings.tvName.getText().toString());
        assertEquals(2 + 2, settings.gvGridView.getAdapter().getCount()); // add, remove, two members

        rename(settings, "相亲相爱一家人");
        TestSupport.waitUntil(() -> settings.tvName.getText().toString().equals("相亲相爱一家人"));
        // getGroupFromServer reads the group again, so the rename is checked on the server and not
        // only on the label.
        assertEquals("相亲相爱一家人", EMGroupManager.getInstance().getGroupFromServer(group.getGroupId()).getGroupName());

        settings.flClearHistory.performClick();
        waitForToast("成功清除聊天历史");
        // An empty message list for the GroupChat conversation means the greeting sent in setUp is
        // gone.
        assertTrue(EMChatManager.getInstance().getConversationByType(group.getGroupId(),
                EMConversation.EMConversationType.GroupChat).getAllMessages().isEmpty());
    }

    @Test
    public void onlyTheOwnerChangesTheGroup() throws Exception {
        ChatGroupSettingFragment settings = openSettings(member);
        // Position 0 is the add cell and 1 the remove cell, as the toasts that follow confirm.
        settings.gvGridView.performItemClick(null, 0, 0);
        // Read straight after the click with no wait, so a member is refused synchronously.
        assertEquals("群主才有添加成员的权限", ShadowToast.getTextOfLatestToast());
        settings.gvGridView.performItemClick(null, 1, 1);
        assertEquals("群主才有删除成员的权限", ShadowToast.getTextOfLatestToast());
        settings.flSetGroupName.performClick();
        assertEquals("群主才有修改群名称的权限", ShadowToast.getTextOfLatestToast());
        // Reading the server again shows the refused rename changed nothing.
        assertEquals("家庭群", EMGroupManager.getInstance().getGroupFromServer(group.getGroupId()).getGroupName());
    }

    @Test
    public void inputIsChecked() throws Exception {
        ChatGroupSettingFragment settings = openSettings(owner);
        // An empty name is refused with a toast, and the server copy keeps the old name.
        rename(settings, "");
        waitForToast("至少需要一个字");
        assertEquals("家庭群", EMGroupManager.getInstance().getGroupFromServer(group.getGroupId()).getGroupName());

        FragmentBridgeActivity.startSelectContactUsers(host);
        FragmentBridgeActivity bridge = Robolectric.buildActivity(FragmentBridgeActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        TestSupport.waitUntil(() -> bridge.getSupportFragmentManager().getFragments().size() > 0);
        // Confirming with no one selected must leave the selection fragment in place and start
        // nothing, as the next assertions check.
        shadowOf(bridge).clickMenuItem(tv.qualatia.habit.R.id.menu_confirm);
        assertEquals("至少选择一个联系人", ShadowToast.getTextOfLatestToast());
        assertEquals(SelectContactUsersFragment.class, bridge.getSupportFragmentManager().getFragments().get(0).getClass());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void failedMemberListDoesNotCrash() throws Exception {
        // Collects throwables that go uncaught during the test; comparing its text with "[]" puts
        // any crash into the failure message.
        List<Throwable> crashes = TestSupport.recordCrashes();
        ChatGroupSettingFragment settings = openSettings(owner);
        // Armed after openSettings so the settings screen itself loads normally; the
        // remove-members screen is expected to make the next call to that path.
        HabitBackend.failNext("mine/queryGroupMemberInfo");
        settings.gvGridView.performItemClick(null, 1, 1); // remove members
        // Only setup() is needed, because the test watches crashes and logs rather than views.
        Robolectric.buildActivity(FragmentBridgeActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // The wait ends on a crash, or on a SubtractGroupUsersFragment log entry that carries a
        // throwable, meaning the error was caught and logged.
        TestSupport.waitUntil(() -> !crashes.isEmpty() || ShadowLog.getLogsForTag("SubtractGroupUsersFragment")
                .stream().anyMatch(log -> log.throwable != null));
        assertEquals("[]", crashes.toString());
    }
}
