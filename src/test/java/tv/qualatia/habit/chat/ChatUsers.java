package tv.qualatia.habit.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.MessageBody;
import com.easemob.chat.TextMessageBody;

import tv.qualatia.habit.TestSupport;
import tv.qualatia.habit.api.models.objs.UserObj;
import tv.qualatia.habit.chat.utils.ChatHelper;
import tv.qualatia.habit.utils.SessionUtils;

/**
 * Several signed-in users in one test: each keeps its app session, and the chat stand-in is
 * logged in as one of them at a time.
 */
public final class ChatUsers {
    public final int id;
    public final UserObj user;
    private final String token;

    private ChatUsers(int id) {
        this.id = id;
        this.user = SessionUtils.getCurrentUser();
        this.token = SessionUtils.getToken();
    }

    /** A new signed-in user (see TestSupport.signIn); the session is theirs until another use(). */
    public static ChatUsers signIn(int userType) {
        return new ChatUsers(TestSupport.signIn(userType));
    }

    public String name() {
        return "" + id;
    }

    /** Makes this user the app's session and the chat's logged-in user. */
    public ChatUsers use() {
        SessionUtils.saveUserInfo(user);
        SessionUtils.saveToken(token);
        ChatHelper.login(name(), "CHAT_PASSWORD", new EMCallBack() {
            @Override
            public void onSuccess() {
                ChatHelper.loadAllData();
            }

            @Override
            public void onError(int code, String message) {
                throw new AssertionError(message);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        TestSupport.waitUntil(() -> name().equals(EMChatManager.getInstance().getCurrentUser()));
        return this;
    }

    /** Sends a text as this user (who becomes the logged-in chat user) to a user or a group. */
    public void send(String to, EMMessage.ChatType type, String text) {
        send(to, type, EMMessage.Type.TXT, new TextMessageBody(text));
    }

    /** Sends a message of that type and body as this user (who becomes the logged-in chat user). */
    public void send(String to, EMMessage.ChatType chatType, EMMessage.Type type, MessageBody body) {
        use();
        EMMessage message = EMMessage.createSendMessage(type);
        message.setChatType(chatType);
        message.addBody(body);
        message.setReceipt(to);
        EMChatManager.getInstance().sendMessage(message, null);
        TestSupport.waitUntil(() -> message.status == EMMessage.Status.SUCCESS);
    }

    /** The row view at the adapter position, once the list has been laid out. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
