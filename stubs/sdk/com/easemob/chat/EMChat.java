package com.easemob.chat;

import android.content.Context;

import com.easemob.util.EMLog;

import java.io.File;

/**
 * Stand-in for the EaseMob chat SDK: start-up. init opens the local store under the app's files
 * directory and starts with nobody logged in, as in a new process.
 */
public class EMChat {

    private static final EMChat INSTANCE = new EMChat();

    public static EMChat getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        LocalServer.open(new File(context.getFilesDir(), "easemob"));
        EMChatManager.getInstance().reset();
        EMChatManager.getInstance().context = context.getApplicationContext();
        EMGroupManager.getInstance().reset();
    }

    public void setDebugMode(boolean debugMode) {
        EMLog.debugMode = debugMode;
    }
}
