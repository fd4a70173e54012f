package com.tencent.a.a.a.a;

/**
 * Stand-in for the Tencent MID SDK util, under the obfuscated name that
 * com/tencent/wxop/stat/a/d_2.java uses.
 */
public class h {
    /** True for a non-empty string. */
    public static boolean b(String value) {
        return value != null && value.length() > 0;
    }
}
