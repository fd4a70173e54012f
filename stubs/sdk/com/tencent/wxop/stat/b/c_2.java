package com.tencent.wxop.stat.b;

/**
 * Stand-in for the Tencent MTA statistics SDK, under the obfuscated name that
 * com/tencent/wxop/stat/a/d_2.java (an event base class of that SDK) uses; the device user (id, MAC address, user type).
 */
public class c_2 {
    private final String userId;
    private final String mac;
    private final int userType;

    public c_2(String userId, String mac, int userType) {
        this.userId = userId;
        this.mac = mac;
        this.userType = userType;
    }

    public String b() {
        return userId;
    }

    public String c() {
        return mac;
    }

    public int d() {
        return userType;
    }
}
