package com.tencent.wxop.stat;

import android.content.Context;

/**
 * Stand-in for the Tencent MTA statistics SDK, under the obfuscated name that
 * com/tencent/wxop/stat/a/d_2.java (an event base class of that SDK) uses; the stat configuration,
 * read from the shared preferences file "wxop_stat".
 */
public class c_2 {
    private static String get(Context context, String key) {
        return context.getSharedPreferences("wxop_stat", Context.MODE_PRIVATE).getString(key, null);
    }

    /** App key. */
    public static String b(Context context) {
        return get(context, "appkey");
    }

    /** Channel. */
    public static String c(Context context) {
        return get(context, "channel");
    }

    /** Custom user id. */
    public static String e(Context context) {
        return get(context, "cui");
    }

    /** Device id (mid). */
    public static String f(Context context) {
        return get(context, "mid");
    }
}
