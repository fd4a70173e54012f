package com.tencent.wxop.stat.a;

/**
 * Stand-in for the Tencent MTA statistics SDK, under the obfuscated name that
 * com/tencent/wxop/stat/a/d_2.java (an event base class of that SDK) uses; the event type.
 */
public enum e {
    NETWORK_DETECTOR, SESSION_ENV;

    /** The type code written as "et". */
    public int a() {
        return ordinal() + 1;
    }
}
