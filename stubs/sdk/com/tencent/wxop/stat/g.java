package com.tencent.wxop.stat;

/**
 * Stand-in for the Tencent MTA statistics SDK, under the obfuscated name that
 * com/tencent/wxop/stat/a/d_2.java (an event base class of that SDK) uses; the settings of one report.
 */
public class g {
    private final String appKey;
    private final String channel;
    private final String version;
    private final boolean important;

    public g(String appKey, String channel, String version, boolean important) {
        this.appKey = appKey;
        this.channel = channel;
        this.version = version;
        this.important = important;
    }

    public String b() {
        return version;
    }

    public String c() {
        return appKey;
    }

    public String d() {
        return channel;
    }

    public boolean e() {
        return important;
    }
}
