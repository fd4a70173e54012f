package cn.timeface.common.utils;

import android.content.Context;

/**
 * Stand-in for timeface common-utils' DeviceIdProvider: the device id is the stored device UUID
 * without dashes.
 */
public class DeviceIdProvider {
    private final Context context;

    public DeviceIdProvider(Context context) {
        this.context = context;
    }

    public String getDeviceId() {
        return new DeviceUuidFactory(context).getDeviceUuid().toString().replace("-", "");
    }
}
