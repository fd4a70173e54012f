package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * Stand-in for ShareSDK (sign-in and sharing through WeChat, QQ, QZone and Sina Weibo). No
 * platform can be reached here: see Platform for what the stand-in platforms do.
 */
public class ShareSDK {
    private static Context context;
    private static final Map<String, Platform> platforms = new HashMap<>();

    public static synchronized void initSDK(Context context) {
        ShareSDK.context = context.getApplicationContext();
    }

    public static synchronized void stopSDK(Context context) {
        platforms.clear();
    }

    /**
     * The same object for a name until stopSDK; null for a name that is not one of the four
     * platforms.
     */
    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            if (Wechat.NAME.equals(name)) {
                platform = new Wechat(context);
            } else if (QQ.NAME.equals(name)) {
                platform = new QQ(context);
            } else if (QZone.NAME.equals(name)) {
                platform = new QZone(context);
            } else if (SinaWeibo.NAME.equals(name)) {
                platform = new SinaWeibo(context);
            } else {
                return null;
            }
            platforms.put(name, platform);
        }
        return platform;
    }
}
