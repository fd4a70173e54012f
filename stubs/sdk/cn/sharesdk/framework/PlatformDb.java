package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ShareSDK's PlatformDb: the platform account and its sign-in state, kept in
 * preferences so they outlive the process. Keys: userID, token, nickname, icon, gender ("m"
 * male), expiresIn, plus any other (openid, unionid).
 */
public class PlatformDb {
    private final SharedPreferences prefs;

    PlatformDb(Context context, String platformName) {
        prefs = context.getSharedPreferences("sharesdk_" + platformName, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    public String get(String key) {
        return prefs.getString(key, null);
    }

    public String getUserId() {
        return get("userID");
    }

    public String getToken() {
        return get("token");
    }

    public String getUserName() {
        return get("nickname");
    }

    public String getUserIcon() {
        return get("icon");
    }

    public String getUserGender() {
        return get("gender");
    }

    public long getExpiresIn() {
        String value = get("expiresIn");
        return value == null ? 0 : Long.parseLong(value);
    }

    boolean isValid() {
        return prefs.getBoolean("valid", false);
    }

    void setValid(boolean valid) {
        prefs.edit().putBoolean("valid", valid).commit();
    }

    HashMap<String, Object> getUserInfo() {
        HashMap<String, Object> info = new HashMap<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (!"valid".equals(entry.getKey())) {
                info.put(entry.getKey(), entry.getValue());
            }
        }
        return info;
    }
}
