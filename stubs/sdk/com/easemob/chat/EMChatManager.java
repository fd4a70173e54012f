package com.easemob.chat;

import android.content.Context;
import android.content.Intent;

import com.easemob.EMCallBack;
import com.easemob.EMChatRoomChangeListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.EMValueCallBack;
import com.easemob.exceptions.EaseMobException;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the EaseMob chat SDK: accounts, login, conversations, sending and receiving, chat
 * rooms, all against LocalServer in this process. One user is logged in at a time. A message for
 * the logged-in user reaches the registered EMEventListeners at once as EventNewMessage; a message
 * for another user reaches them when that user logs in. So a test lets user B write to user A by
 * logging in as B, sending, and logging in as A again. Asynchronous calls run one after another
 * on one worker thread. Contact invites and calls that the server records for the logged-in user
 * go out as the broadcasts named by getContactInviteEventBroadcastAction and
 * getIncomingCallBroadcastAction; for another user, when that user logs in. A received image's
 * thumbnail is fetched when the message reaches this device; the image itself stays on the server
 * until asyncFetchMessage.
 */
public class EMChatManager {

    private static final EMChatManager INSTANCE = new EMChatManager();
    static final ExecutorService WORKER = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "EMChat worker");
        thread.setDaemon(true);
        return thread;
    });

    private volatile String currentUser;
    /** The application, set by EMChat.init; broadcasts go to its package. */
    volatile Context context;
    private final List<EMEventListener> eventListeners = new CopyOnWriteArrayList<>();
    private final List<EMChatRoomChangeListener> roomListeners = new CopyOnWriteArrayList<>();
    private final Map<String, EMChatRoom> rooms = new Hashtable<>();

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    /** State of a newly started process: nobody logged in, no listeners, no open rooms. */
    void reset() {
        currentUser = null;
        eventListeners.clear();
        roomListeners.clear();
        rooms.clear();
    }

    public void registerEventListener(EMEventListener listener) {
        if (!eventListeners.contains(listener)) {
            eventListeners.add(listener);
        }
    }

    public void addChatRoomChangeListener(EMChatRoomChangeListener listener) {
        roomListeners.add(listener);
    }

    public void createAccountOnServer(String user, String pwd) throws EaseMobException {
        LocalServer server = LocalServer.get();
        if (server.accounts.putIfAbsent(user, pwd) != null) {
            throw new EaseMobException(LocalServer.ERROR_USER_EXISTS, "user " + user + " already exists");
        }
        server.save();
    }

    /**
     * Checks the account on the worker thread; on success the user is the current one and the
     * messages received while they were away are handed to the event listeners (group news to the
     * group listeners).
     */
    public void login(String user, String pwd, EMCallBack callback) {
        WORKER.execute(() -> {
            LocalServer server = LocalServer.get();
            if (user == null || pwd == null || !pwd.equals(server.accounts.get(user))) {
                callback.onError(LocalServer.ERROR_INVALID_USER, "invalid user name or password");
                return;
            }
            if (!user.equals(currentUser)) {
                EMGroupManager.getInstance().clearLocalGroups();
            }
            currentUser = user;
            callback.onSuccess();
            List<EMMessage> received = server.pending.remove(user);
            if (received != null) {
                server.save();
                for (EMMessage message : received) {
                    notifyNewMessage(message);
                }
            }
            List<String[]> events = server.events.remove(user);
            if (events != null) {
                server.save();
                for (String[] event : events) {
                    broadcast(event);
                }
            }
            EMGroupManager.getInstance().deliverNews(user);
        });
    }

    public String getCurrentUser() {
        return currentUser;
    }

    /** The store is read by EMChat.init, so every conversation is in memory already. */
    public void loadAllConversations() {
        LocalServer.get();
    }

    /** The current user's conversations that hold messages, keyed by peer or group id. */
    public Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> all = new Hashtable<>();
        if (currentUser != null) {
            for (EMConversation conversation : LocalServer.get().conversationsOf(currentUser).values()) {
                if (!conversation.isEmpty()) {
                    all.put(conversation.getUserName(), conversation);
                }
            }
        }
        return all;
    }

    /** The current user's conversation with that peer, group or room, created when new. */
    public EMConversation getConversationByType(String id, EMConversation.EMConversationType type) {
        if (currentUser == null) {
            return new EMConversation(id, type);
        }
        return LocalServer.get().conversation(currentUser, id, type);
    }

    /** Deletes the current user's messages in that conversation. */
    public boolean clearConversation(String id) {
        EMConversation conversation = currentUser == null ? null
                : LocalServer.get().conversationsOf(currentUser).get(id);
        if (conversation == null) {
            return false;
        }
        conversation.clear();
        LocalServer.get().save();
        return true;
    }

    /**
     * Sends the message from the current user on the worker thread: it joins the sender's
     * conversation at once, an attachment is uploaded, then each recipient's conversation gets its
     * copy. progress and status follow; the callback (may be null) gets the result.
     */
    public void sendMessage(EMMessage message, EMCallBack callback) {
        String from = currentUser;
        message.from = from;
        message.direct = EMMessage.Direct.SEND;
        message.status = EMMessage.Status.INPROGRESS;
        message.progress = 0;
        if (from != null && message.to != null) {
            LocalServer.get().conversation(from, message.to, conversationType(message.getChatType()))
                    .addMessage(message);
        }
        WORKER.execute(() -> deliver(message, callback));
    }

    private void deliver(EMMessage message, EMCallBack callback) {
        LocalServer server = LocalServer.get();
        List<String> recipients = recipients(message);
        int code = 0;
        String error = null;
        if (message.from == null || message.to == null || message.getBody() == null) {
            code = LocalServer.ERROR_INVALID_USER;
            error = "no sender, recipient or body";
        } else if (recipients == null) {
            code = LocalServer.ERROR_NO_PERMISSION;
            error = message.from + " is not in " + message.to;
        } else if (message.getBody() instanceof FileMessageBody
                && !server.upload((FileMessageBody) message.getBody(), message.getMsgId())) {
            code = LocalServer.ERROR_NOT_FOUND;
            error = "attachment not readable";
        }
        if (error != null) {
            message.status = EMMessage.Status.FAIL;
            server.save();
            if (callback != null) {
                callback.onError(code, error);
            }
            return;
        }
        message.progress = 100;
        message.status = EMMessage.Status.SUCCESS;
        String conversationId = message.getChatType() == EMMessage.ChatType.Chat ? message.from : message.to;
        for (String user : recipients) {
            EMMessage copy = message.forReceiver();
            server.conversation(user, conversationId, conversationType(message.getChatType())).addMessage(copy);
            if (user.equals(currentUser)) {
                notifyNewMessage(copy);
            } else {
                server.pendingOf(user).add(copy);
            }
        }
        server.save();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Everyone but the sender who gets the message, or null if the sender may not send there. */
    private List<String> recipients(EMMessage message) {
        List<String> members = new ArrayList<>();
        switch (message.getChatType()) {
            case Chat:
                members.add(message.to);
                break;
            case GroupChat:
                EMGroup group = message.to == null ? null : LocalServer.get().groups.get(message.to);
                if (group == null || !group.members.contains(message.from)) {
                    return null;
                }
                members.addAll(group.members);
                break;
            default:
                EMChatRoom room = message.to == null ? null : rooms.get(message.to);
                if (room == null || !room.members.contains(message.from)) {
                    return null;
                }
                members.addAll(room.members);
                break;
        }
        if (message.getChatType() != EMMessage.ChatType.Chat) {
            members.remove(message.from);
        }
        return members;
    }

    private static EMConversation.EMConversationType conversationType(EMMessage.ChatType chatType) {
        return EMConversation.EMConversationType.values()[chatType.ordinal()];
    }

    private void notifyNewMessage(EMMessage message) {
        // as the SDK does on receipt, the thumbnail of an image is fetched
        if (message.getBody() instanceof ImageMessageBody
                && !fetchThumbnail((FileMessageBody) message.getBody())) {
            message.status = EMMessage.Status.FAIL;
            LocalServer.get().save();
        }
        EMNotifierEvent event = new EMNotifierEvent(EMNotifierEvent.Event.EventNewMessage, message);
        for (EMEventListener listener : eventListeners) {
            listener.onEvent(event);
        }
    }

    /** Read receipt: marks the sender's copy of the message acked. */
    public void ackMessageRead(String from, String msgId) throws EaseMobException {
        if (currentUser == null) {
            throw new EaseMobException(LocalServer.ERROR_INVALID_USER, "not logged in");
        }
        EMConversation conversation = LocalServer.get().conversationsOf(from).get(currentUser);
        EMMessage sent = conversation == null ? null : conversation.findMessage(msgId);
        if (sent != null) {
            sent.isAcked = true;
            LocalServer.get().save();
        }
    }

    /** Copies a received attachment from the server side to its local path (blocking). */
    public void asyncFetchMessage(EMMessage message) {
        if (message.getBody() instanceof FileMessageBody) {
            FileMessageBody body = (FileMessageBody) message.getBody();
            message.status = EMMessage.Status.INPROGRESS;
            boolean fetched = body.remoteUrl != null && LocalServer.copy(new File(body.remoteUrl), new File(body.localUrl));
            if (fetched && body instanceof ImageMessageBody) {
                fetched = fetchThumbnail(body);
            }
            message.progress = 100;
            message.status = fetched ? EMMessage.Status.SUCCESS : EMMessage.Status.FAIL;
        } else {
            message.status = EMMessage.Status.SUCCESS;
        }
        LocalServer.get().save();
    }

    /** Copies the server's image as its thumbnail beside the local path, under the name "th" + name. */
    private static boolean fetchThumbnail(FileMessageBody body) {
        File local = new File(body.localUrl);
        return body.remoteUrl != null
                && LocalServer.copy(new File(body.remoteUrl), new File(local.getParentFile(), "th" + local.getName()));
    }

    public String getContactInviteEventBroadcastAction() {
        return "com.easemob.chat.CONTACT_INVITE";
    }

    public String getIncomingCallBroadcastAction() {
        return "com.easemob.chat.INCOMING_CALL";
    }

    public void makeVoiceCall(String to) throws EaseMobException {
        recordEvent(to, getIncomingCallBroadcastAction(), "voice");
    }

    /**
     * The server records an event from the logged-in user for the user to: {action, from, detail}
     * (detail is an invite's reason or a call's type). It goes out as a broadcast at once if to is
     * logged in, else when to logs in.
     */
    void recordEvent(String to, String action, String detail) throws EaseMobException {
        String from = currentUser;
        LocalServer server = LocalServer.get();
        if (from == null || to == null || !server.accounts.containsKey(to)) {
            throw new EaseMobException(LocalServer.ERROR_INVALID_USER, "not logged in or no user " + to);
        }
        String[] event = {action, from, detail};
        if (to.equals(currentUser)) {
            broadcast(event);
        } else {
            server.events.computeIfAbsent(to, u -> new CopyOnWriteArrayList<>()).add(event);
            server.save();
        }
    }

    /** The event's broadcast: a call with from and type, an invite with username, reason and isResponse. */
    private void broadcast(String[] event) {
        Intent intent = new Intent(event[0]).setPackage(context.getPackageName());
        if (event[0].equals(getIncomingCallBroadcastAction())) {
            intent.putExtra("from", event[1]).putExtra("type", event[2]);
        } else {
            intent.putExtra("username", event[1]).putExtra("reason", event[2]).putExtra("isResponse", false);
        }
        context.sendBroadcast(intent);
    }

    public EMChatRoom getChatRoom(String roomId) {
        return rooms.get(roomId);
    }

    /** Joins the room (opening it if nobody is in it) on the worker thread. */
    public void joinChatRoom(String roomId, EMValueCallBack<EMChatRoom> callback) {
        WORKER.execute(() -> {
            String user = currentUser;
            if (user == null) {
                callback.onError(LocalServer.ERROR_INVALID_USER, "not logged in");
                return;
            }
            EMChatRoom room;
            synchronized (rooms) {
                room = rooms.get(roomId);
                if (room == null) {
                    room = new EMChatRoom(roomId);
                    rooms.put(roomId, room);
                }
            }
            if (!room.members.contains(user)) {
                room.members.add(user);
                for (EMChatRoomChangeListener listener : roomListeners) {
                    listener.onMemberJoined(roomId, user);
                }
            }
            callback.onSuccess(room);
        });
    }

    public void leaveChatRoom(String roomId) {
        EMChatRoom room = rooms.get(roomId);
        String user = currentUser;
        if (room != null && room.members.remove(user)) {
            for (EMChatRoomChangeListener listener : roomListeners) {
                listener.onMemberExited(roomId, room.getName(), user);
            }
        }
    }
}
