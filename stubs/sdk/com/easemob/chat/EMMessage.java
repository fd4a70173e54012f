package com.easemob.chat;

import java.io.Serializable;
import java.util.UUID;

/**
 * Stand-in for the EaseMob chat SDK: one chat message. The sender's copy and each recipient's copy
 * are separate objects (direct SEND or RECEIVE); progress and status change while it is sent or
 * its attachment fetched.
 */
public class EMMessage implements Serializable {

    /** The order is fixed: the ordinal travels as an Intent extra. */
    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD
    }

    public enum ChatType {
        Chat, GroupChat, ChatRoom
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public enum Status {
        SUCCESS, FAIL, INPROGRESS, CREATE
    }

    public int progress;
    public Status status = Status.CREATE;
    public Direct direct;
    public boolean isAcked;

    private final Type type;
    private ChatType chatType = ChatType.Chat;
    private MessageBody body;
    String from;
    String to;
    private String msgId;
    long msgTime;
    /** True on a received copy until EMConversation.getMessage reads it. */
    boolean unread;

    private EMMessage(Type type) {
        this.type = type;
    }

    /** A new outgoing message from the logged-in user; set its body and receipt, then send it. */
    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type);
        message.direct = Direct.SEND;
        message.msgId = UUID.randomUUID().toString();
        message.msgTime = System.currentTimeMillis();
        message.from = EMChatManager.getInstance().getCurrentUser();
        return message;
    }

    /** The copy that the recipient's conversation holds. */
    EMMessage forReceiver() {
        EMMessage copy = new EMMessage(type);
        copy.chatType = chatType;
        copy.body = body.forReceiver();
        copy.from = from;
        copy.to = to;
        copy.msgId = msgId;
        copy.msgTime = msgTime;
        copy.direct = Direct.RECEIVE;
        copy.status = Status.SUCCESS;
        copy.unread = true;
        return copy;
    }

    public void addBody(MessageBody body) {
        this.body = body;
    }

    public MessageBody getBody() {
        return body;
    }

    /** The recipient: a user name for Chat, the group or room id otherwise. */
    public void setReceipt(String to) {
        this.to = to;
    }

    public String getTo() {
        return to;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public Type getType() {
        return type;
    }

    public String getFrom() {
        return from;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    /** No sender in this app sets message attributes, so every key has its default. */
    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        return defaultValue;
    }
}
