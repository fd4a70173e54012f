package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the EaseMob chat SDK: groups on LocalServer, acting as the logged-in user. Only the
 * owner renames a group, adds or removes members, or deletes it (else EaseMobException -1021); the
 * owner is the creator and always a member. The "*FromServer" calls return copies; the local cache
 * (getGroup) holds the copies loaded or stored for the current user.
 */
public class EMGroupManager {

    private static final EMGroupManager INSTANCE = new EMGroupManager();

    private final Map<String, EMGroup> localGroups = new Hashtable<>();
    private final List<GroupChangeListener> groupListeners = new CopyOnWriteArrayList<>();

    public static EMGroupManager getInstance() {
        return INSTANCE;
    }

    void clearLocalGroups() {
        localGroups.clear();
    }

    /** State of a newly started process. */
    void reset() {
        localGroups.clear();
        groupListeners.clear();
    }

    public void addGroupChangeListener(GroupChangeListener listener) {
        groupListeners.add(listener);
    }

    public void removeGroupChangeListener(GroupChangeListener listener) {
        groupListeners.remove(listener);
    }

    private static void news(String user, String what, EMGroup group) {
        LocalServer.get().groupNews.computeIfAbsent(user, u -> new CopyOnWriteArrayList<>())
                .add(new String[]{what, group.getGroupId(), group.getGroupName()});
    }

    /** Hands the group news kept for the user who just logged in to the listeners. */
    void deliverNews(String user) {
        List<String[]> news = LocalServer.get().groupNews.remove(user);
        if (news == null) {
            return;
        }
        LocalServer.get().save();
        for (String[] item : news) {
            for (GroupChangeListener listener : groupListeners) {
                if (item[0].equals("destroyed")) {
                    listener.onGroupDestroy(item[1], item[2]);
                } else {
                    listener.onUserRemoved(item[1], item[2]);
                }
            }
        }
    }

    private static String currentUser() throws EaseMobException {
        String user = EMChatManager.getInstance().getCurrentUser();
        if (user == null) {
            throw new EaseMobException(LocalServer.ERROR_INVALID_USER, "not logged in");
        }
        return user;
    }

    private static EMGroup serverGroup(String groupId) throws EaseMobException {
        EMGroup group = LocalServer.get().groups.get(groupId);
        if (group == null) {
            throw new EaseMobException(LocalServer.ERROR_NOT_FOUND, "no group " + groupId);
        }
        return group;
    }

    /** The group, if the current user owns it. */
    private static EMGroup ownedGroup(String groupId) throws EaseMobException {
        EMGroup group = serverGroup(groupId);
        if (!group.getOwner().equals(currentUser())) {
            throw new EaseMobException(LocalServer.ERROR_NO_PERMISSION, "only the owner of " + groupId + " may do this");
        }
        return group;
    }

    /** Saves the server's change and refreshes the local copy. */
    private void changed(EMGroup group) {
        LocalServer.get().save();
        localGroups.put(group.getGroupId(), group.copy());
    }

    public synchronized EMGroup createPublicGroup(String groupName, String desc, String[] members,
                                                  boolean needApprovalRequired) throws EaseMobException {
        String owner = currentUser();
        EMGroup group = new EMGroup(LocalServer.get().newId(), groupName, owner);
        group.members.add(owner);
        for (String member : members) {
            if (!group.members.contains(member)) {
                group.members.add(member);
            }
        }
        LocalServer.get().groups.put(group.getGroupId(), group);
        changed(group);
        return group.copy();
    }

    /** The groups the current user is in. */
    public List<EMGroup> getGroupsFromServer() throws EaseMobException {
        String user = currentUser();
        List<EMGroup> groups = new ArrayList<>();
        for (EMGroup group : LocalServer.get().groups.values()) {
            if (group.members.contains(user)) {
                groups.add(group.copy());
            }
        }
        return groups;
    }

    public EMGroup getGroupFromServer(String groupId) throws EaseMobException {
        return serverGroup(groupId).copy();
    }

    public void createOrUpdateLocalGroup(EMGroup group) {
        localGroups.put(group.getGroupId(), group);
    }

    public EMGroup getGroup(String groupId) {
        return localGroups.get(groupId);
    }

    /** Fills the local cache with the current user's groups. */
    public void loadAllGroups() {
        localGroups.clear();
        try {
            for (EMGroup group : getGroupsFromServer()) {
                localGroups.put(group.getGroupId(), group);
            }
        } catch (EaseMobException e) {
            // nobody logged in: no groups
        }
    }

    public synchronized void changeGroupName(String groupId, String groupName) throws EaseMobException {
        EMGroup group = ownedGroup(groupId);
        group.setGroupName(groupName);
        changed(group);
    }

    public synchronized void addUsersToGroup(String groupId, String[] users) throws EaseMobException {
        EMGroup group = ownedGroup(groupId);
        for (String user : users) {
            if (!group.members.contains(user)) {
                group.members.add(user);
            }
        }
        changed(group);
    }

    public synchronized void removeUserFromGroup(String groupId, String user) throws EaseMobException {
        EMGroup group = ownedGroup(groupId);
        if (user.equals(group.getOwner())) {
            throw new EaseMobException(LocalServer.ERROR_NO_PERMISSION, "the owner cannot be removed");
        }
        group.members.remove(user);
        news(user, "removed", group);
        changed(group);
    }

    /** The owner leaves and the group is deleted, with the owner's conversation in it. */
    public synchronized void exitAndDeleteGroup(String groupId) throws EaseMobException {
        EMGroup group = ownedGroup(groupId);
        for (String member : group.members) {
            if (!member.equals(group.getOwner())) {
                news(member, "destroyed", group);
            }
        }
        LocalServer.get().groups.remove(groupId);
        left(groupId);
    }

    /** A member other than the owner leaves the group, and their conversation in it is deleted. */
    public synchronized void exitFromGroup(String groupId) throws EaseMobException {
        EMGroup group = serverGroup(groupId);
        String user = currentUser();
        if (user.equals(group.getOwner())) {
            throw new EaseMobException(LocalServer.ERROR_NO_PERMISSION, "the owner deletes the group instead");
        }
        group.members.remove(user);
        left(groupId);
    }

    private void left(String groupId) {
        localGroups.remove(groupId);
        LocalServer.get().conversationsOf(EMChatManager.getInstance().getCurrentUser()).remove(groupId);
        LocalServer.get().save();
    }
}
