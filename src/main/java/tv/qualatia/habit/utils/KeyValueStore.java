package tv.qualatia.habit.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.timeface.common.utils.ContextHolder;

/**
 * App settings and small cached values (third-party platform, notification switches, ...) in
 * their own SharedPreferences. put writes in the background (PreferenceWriteTask); the typed puts
 * write at once.
 */
public class KeyValueStore {
    /**
     * Held by every writer, so background writes and removals do not interleave.
     */
    static final Object lock = new Object();

    private static final KeyValueStore instance = new KeyValueStore();

    public interface Callback {
        void onResult(Boolean success);
    }

    static Context getContext() {
        return ContextHolder.get();
    }

    static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("key_value_store", Context.MODE_PRIVATE);
    }

    /**
     * Stores a String, Integer, Long or Boolean value; any other value is stored as its text.
     */
    Boolean updateToFile(String key, Object value) {
        synchronized (lock) {
            SharedPreferences.Editor editor = getPreferences(getContext()).edit();
            if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else {
                editor.putString(key, String.valueOf(value));
            }
            return editor.commit();
        }
    }

    public static void put(String key, Object value) {
        new PreferenceWriteTask(instance, key, value, null).execute();
    }

    public static void putString(String key, String value) {
        instance.updateToFile(key, value);
    }

    public static void putInt(String key, int value) {
        instance.updateToFile(key, value);
    }

    public static String getString(String key, String defValue) {
        return getPreferences(getContext()).getString(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return getPreferences(getContext()).getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return getPreferences(getContext()).getLong(key, defValue);
    }
}
