package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

/**
 * Stand-in for the EaseMob chat SDK: contacts. An invite from the logged-in user is recorded on
 * LocalServer and reaches the invited user as the contact invite broadcast (see EMChatManager).
 */
public class EMContactManager {

    private static final EMContactManager INSTANCE = new EMContactManager();

    public static EMContactManager getInstance() {
        return INSTANCE;
    }

    public void addContact(String toAddUsername, String reason) throws EaseMobException {
        EMChatManager.getInstance().recordEvent(toAddUsername,
                EMChatManager.getInstance().getContactInviteEventBroadcastAction(), reason);
    }
}
