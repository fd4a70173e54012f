package cn.timeface.common.utils;

import android.content.Context;

/**
 * Stand-in for timeface common-utils' ContextHolder: keeps the application context for code that
 * has none at hand.
 */
public class ContextHolder {
    private static Context context;

    public static void init(Context context) {
        ContextHolder.context = context.getApplicationContext();
    }

    public static Context get() {
        return context;
    }

    public static Context getContext() {
        return context;
    }
}
