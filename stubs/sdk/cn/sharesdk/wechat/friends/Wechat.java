package cn.sharesdk.wechat.friends;

import android.content.Context;
import android.content.pm.PackageManager;

import cn.sharesdk.framework.Platform;

/**
 * Stand-in for ShareSDK's WeChat platform (see Platform). Needs the WeChat app: without it every
 * action ends in a WechatClientNotExistException.
 */
public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    private final Context context;

    public Wechat(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected void checkClient() throws Throwable {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new WechatClientNotExistException();
        }
    }
}
