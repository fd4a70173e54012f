package com.easemob.chat;

/**
 * Stand-in for the EaseMob chat SDK: told when the logged-in user is out of a group that they did
 * not leave themselves (removed by the owner, or the group deleted). Such news waits on LocalServer
 * until the user logs in.
 */
public interface GroupChangeListener {
    void onUserRemoved(String groupId, String groupName);

    void onGroupDestroy(String groupId, String groupName);
}
