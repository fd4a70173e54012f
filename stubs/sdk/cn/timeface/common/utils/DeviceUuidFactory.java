package cn.timeface.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for timeface common-utils' DeviceUuidFactory: a random UUID made on first use and kept
 * in the app's preferences, so it stays the same for this device.
 */
public class DeviceUuidFactory {
    private static final String PREFS = "device_id";
    private static final String KEY = "device_uuid";

    private final UUID uuid;

    public DeviceUuidFactory(Context context) {
        synchronized (DeviceUuidFactory.class) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String saved = prefs.getString(KEY, null);
            if (saved == null) {
                saved = UUID.randomUUID().toString();
                prefs.edit().putString(KEY, saved).commit();
            }
            uuid = UUID.fromString(saved);
        }
    }

    public UUID getDeviceUuid() {
        return uuid;
    }
}
