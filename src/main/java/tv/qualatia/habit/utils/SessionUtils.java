/*
 * Keeps the signed-in user's session in one SharedPreferences file through static methods, so init
 * must run before any other call. Each setter writes one key with apply(), which updates the
 * in-memory values at once and writes the file in the background, so a getter called right after
 * sees the new value. saveUserInfo and getCurrentUser move a UserObj in and out of the userId,
 * userName, avatar, userType and level keys. Absent keys read as 0 or "".
 */
package tv.qualatia.habit.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import tv.qualatia.habit.api.models.objs.UserObj;

/**
 * The signed-in user's session: id, token, name, avatar, user type (0 not chosen, 1 teacher, 2
 * mum, 3 dad), login type and login form values, kept in the SharedPreferences named in init.
 */
public class SessionUtils {
    /**
     * Null until init; every other method dereferences it.
     */
    private static SharedPreferences preferences;

    /**
     * name picks the file; calling init again points every later call at the file of the new name.
     */
    public static void init(Context context, String name) {
        preferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * True once a login stored both a user id and a token.
     */
    public static boolean isLoggedIn() {
        return getUserId() != 0 && !TextUtils.isEmpty(getToken());
    }

    public static void saveUserInfo(UserObj user) {
        // Writes the five profile fields in one edit; the token, login type, phone and password
        // keys are left as they are.
        preferences.edit()
                .putInt("userId", user.getUserId())
                .putString("userName", user.getUserName())
                .putString("avatar", user.getAvatar())
                .putInt("userType", user.getUserType())
                .putInt("level", user.getLevel())
                .apply();
    }

    /**
     * The stored user as a UserObj, built from the stored fields.
     */
    public static UserObj getCurrentUser() {
        // The fields go through a JsonObject so Gson fills the UserObj by matching names, with no
        // constructor or setters needed.
        JsonObject json = new JsonObject();
        json.addProperty("userId", getUserId());
        json.addProperty("userName", getUserName());
        json.addProperty("avatar", getAvatar());
        json.addProperty("userType", getUserType());
        // level has no getter of its own and is read straight from the preferences, 0 when absent.
        json.addProperty("level", preferences.getInt("level", 0));
        return new Gson().fromJson(json, UserObj.class);
    }

    public static void saveUserId(int userId) {
        preferences.edit().putInt("userId", userId).apply();
    }

    public static int getUserId() {
        // 0 when no id was saved, which isLoggedIn counts as signed out.
        return preferences.getInt("userId", 0);
    }

    public static void saveUserType(int userType) {
        preferences.edit().putInt("userType", userType).apply();
    }

    public static int getUserType() {
        // 0 (not chosen) until a type is saved.
        return preferences.getInt("userType", 0);
    }

    public static void saveToken(String token) {
        preferences.edit().putString("token", token).apply();
    }

    public static String getToken() {
        // "" when no token was saved.
        return preferences.getString("token", "");
    }

    public static void setUserName(String userName) {
        preferences.edit().putString("userName", userName).apply();
    }

    public static String getUserName() {
        return preferences.getString("userName", "");
    }

    public static void setAvatar(String avatar) {
        preferences.edit().putString("avatar", avatar).apply();
    }

    public static String getAvatar() {
        return preferences.getString("avatar", "");
    }

    /**
     * 0 phone and password; otherwise the platform type of a third-party login (1 Sina Weibo, 2
     * QQ, 3 WeChat).
     */
    public static void saveLoginType(int loginType) {
        preferences.edit().putInt("loginType", loginType).apply();
    }

    public static int getLoginType() {
        return preferences.getInt("loginType", 0);
    }

    public static void savePhone(String phone) {
        preferences.edit().putString("phone", phone).apply();
    }

    public static String getPhone() {
        // "" when none was saved; the same holds for the password below.
        return preferences.getString("phone", "");
    }

    public static void savePassword(String password) {
        preferences.edit().putString("password", password).apply();
    }

    public static String getPassword() {
        return preferences.getString("password", "");
    }

    /**
     * Generic keys share the file with the session keys above, so a key such as "token" or
     * "userId" would replace that value.
     */
    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * defValue comes back only when the key is absent.
     */
    public static String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }
}
