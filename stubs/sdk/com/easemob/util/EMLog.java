package com.easemob.util;

import android.util.Log;

/**
 * Stand-in for the EaseMob chat SDK's logger: passes through to android.util.Log; debug lines only
 * while EMChat.setDebugMode(true).
 */
public class EMLog {

    public static boolean debugMode = false;

    public static void d(String tag, String msg) {
        if (debugMode) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
