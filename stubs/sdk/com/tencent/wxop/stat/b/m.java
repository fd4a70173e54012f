package com.tencent.wxop.stat.b;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for the Tencent MTA statistics SDK, under the obfuscated name that
 * com/tencent/wxop/stat/a/d_2.java (an event base class of that SDK) uses; common helpers.
 */
public class m {
    /** App version name, or "" when unknown. */
    public static String j(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** True for a usable (non-empty) value. */
    public static boolean c(String value) {
        return value != null && value.trim().length() > 0;
    }

    /** Type of the active network, -1 when there is none. */
    public static int s(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null ? -1 : info.getType();
    }

    /** 1 when install attribution applies; this stand-in has none. */
    public static int w(Context context) {
        return 0;
    }

    /** Offset of the device clock from the server clock in seconds; no server here, so 0. */
    public static int a(Context context, boolean refresh) {
        return 0;
    }
}
