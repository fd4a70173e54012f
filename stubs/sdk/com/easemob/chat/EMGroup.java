package com.easemob.chat;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the EaseMob chat SDK: a group with its owner and members (user names; the owner is a
 * member). The local server keeps the true group; callers get copies.
 */
public class EMGroup implements Serializable {

    private final String groupId;
    private String groupName;
    private final String owner;
    final List<String> members = new CopyOnWriteArrayList<>();

    EMGroup(String groupId, String groupName, String owner) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.owner = owner;
    }

    EMGroup copy() {
        EMGroup copy = new EMGroup(groupId, groupName, owner);
        copy.members.addAll(members);
        return copy;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    /** Renames this copy only; EMGroupManager.changeGroupName renames the group itself. */
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<String> getMembers() {
        return members;
    }

    public String getOwner() {
        return owner;
    }
}
