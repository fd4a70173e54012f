package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for Xiaomi push's MiPushClient: no push server here, it keeps the registration, the
 * alias and the local notification type in memory.
 */
public class MiPushClient {
    private static String appId;
    private static String appKey;
    private static String alias;
    private static int localNotificationType;

    public static synchronized void registerPush(Context context, String appId, String appKey) {
        MiPushClient.appId = appId;
        MiPushClient.appKey = appKey;
    }

    public static synchronized void setAlias(Context context, String alias, String category) {
        MiPushClient.alias = alias;
    }

    public static synchronized void setLocalNotificationType(Context context, int notifyType) {
        localNotificationType = notifyType;
    }

    public static synchronized void unregisterPush(Context context) {
        appId = null;
        appKey = null;
        alias = null;
    }

    /**
     * The push server's side: hands the message to this app's PushMessageReceiver, if the app is
     * registered. Returns whether it was sent.
     */
    public static synchronized boolean deliver(Context context, MiPushMessage message) {
        if (appId == null) {
            return false;
        }
        context.sendBroadcast(new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE, message));
        return true;
    }
}
