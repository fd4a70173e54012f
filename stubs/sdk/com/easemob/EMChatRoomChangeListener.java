package com.easemob;

/**
 * Stand-in for the EaseMob chat SDK. Told about changes of every chat room; the listener filters
 * by room id itself.
 */
public interface EMChatRoomChangeListener {
    void onChatRoomDestroyed(String roomId, String roomName);

    void onMemberJoined(String roomId, String participant);

    void onMemberExited(String roomId, String roomName, String participant);

    void onMemberKicked(String roomId, String roomName, String participant);
}
