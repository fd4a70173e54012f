package com.tencent.wxop.stat;

import android.content.Context;
import android.provider.Settings;

/**
 * Stand-in for the Tencent MTA statistics SDK, under the obfuscated name that
 * com/tencent/wxop/stat/a/d_2.java (an event base class of that SDK) uses; the store that knows the device user.
 */
public class u {
    private static u instance;

    public static synchronized u a(Context context) {
        if (instance == null) {
            instance = new u();
        }
        return instance;
    }

    /** The device user: its Android id as user id, no MAC address (not readable), user type 0. */
    public com.tencent.wxop.stat.b.c_2 b(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? null : new com.tencent.wxop.stat.b.c_2(id, "", 0);
    }
}
