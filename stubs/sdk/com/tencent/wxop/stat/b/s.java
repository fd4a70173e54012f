package com.tencent.wxop.stat.b;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Tencent MTA statistics SDK, under the obfuscated name that
 * com/tencent/wxop/stat/a/d_2.java (an event base class of that SDK) uses; JSON helper.
 */
public class s {
    /** Puts the value only when it is not empty. */
    public static void a(JSONObject json, String key, String value) throws JSONException {
        if (value != null && value.length() > 0) {
            json.put(key, value);
        }
    }
}
