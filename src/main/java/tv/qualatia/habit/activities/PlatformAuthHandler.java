/*
 * Handles the outcome of a third-party platform sign-in. On success it stores the platform name
 * and the states of the two login checkboxes, and maps the platform to a numeric login type. It
 * then passes the platform's stored token and profile to the login activity's
 * submitThirdPartyLogin. The error and cancel callbacks do nothing.
 */
package tv.qualatia.habit.activities;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;

import tv.qualatia.habit.utils.KeyValueStore;
import tv.qualatia.habit.utils.SessionUtils;
import tv.qualatia.habit.utils.share.ShareCallback;

class PlatformAuthHandler implements ShareCallback {
    final LoginActivity activity;

    PlatformAuthHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(String platformName, HashMap<String, Object> res) {
        KeyValueStore.put("platform", platformName);
        SessionUtils.putBoolean("remember_password", activity.cbRecordPassword.isChecked());
        SessionUtils.putBoolean("auto_login", activity.cbAutoLogin.isChecked());

        // Any platform other than Sina Weibo (1), QQ (2) or WeChat (3) keeps type 0. For example,
        // a QQ sign-in saves and sends 2.
        int platformType = 0;
        if (platformName.equals(SinaWeibo.NAME)) {
            platformType = 1;
        } else if (platformName.equals(QQ.NAME)) {
            platformType = 2;
        } else if (platformName.equals(Wechat.NAME)) {
            platformType = 3;
        }

        SessionUtils.saveLoginType(platformType);
        Platform platform = ShareSDK.getPlatform(platformName);
        // Gender is sent as 1 only when the string is exactly "m". Any other value, including
        // null, sends 0.
        activity.submitThirdPartyLogin(
                platform.getDb().getToken(),
                platform.getDb().getUserIcon(),
                platform.getDb().getExpiresIn(),
                platformType,
                "m".equals(platform.getDb().getUserGender()) ? 1 : 0,
                platform.getDb().getUserName(),
                "",
                platform.getDb().getUserId(),
                "",
                activity);
    }

    @Override
    public void onError() {
    }

    @Override
    public void onCancel() {
    }
}
