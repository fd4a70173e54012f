package com.mob.tools.utils;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the Mob tools resource helper used with ShareSDK.
 */
public class R {

    /**
     * The id of the app's string resource with that name, or 0 when there is none.
     */
    public static int getStringRes(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    /**
     * A cache folder of the app (a sub-folder when category is given); the path ends in a
     * separator.
     */
    public static String getCachePath(Context context, String category) {
        File dir = category == null ? context.getCacheDir() : new File(context.getCacheDir(), category);
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
