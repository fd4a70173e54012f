package com.easemob.chat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the EaseMob chat SDK: a chat room, opened by its first joiner; its members get the
 * messages sent to it while they stay in it.
 */
public class EMChatRoom {

    private final String id;
    final List<String> members = new CopyOnWriteArrayList<>();

    EMChatRoom(String id) {
        this.id = id;
    }

    /** Rooms here have no separate title; the name is the room id. */
    public String getName() {
        return id;
    }
}
