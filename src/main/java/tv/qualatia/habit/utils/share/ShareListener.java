/*
 * Forwards SDK callbacks for ACTION_USER_INFOR to ShareHandler's main-looper handler as messages:
 * 3 for success, 2 for error and 1 for cancel, the codes handleMessage expects, with the action in
 * arg2. Events for other actions are dropped.
 */
package tv.qualatia.habit.utils.share;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareListener implements PlatformActionListener {
    final ShareHandler handler;

    ShareListener(ShareHandler handler) {
        this.handler = handler;
    }

    public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
        if (action == Platform.ACTION_USER_INFOR) {
            Message msg = new Message();
            msg.what = 3;
            msg.arg2 = action;
            // handleMessage unpacks this array by index, with the platform name first and the
            // result map second.
            msg.obj = new Object[]{plat.getName(), res};
            this.handler.handler.sendMessage(msg);
        }
    }

    public void onError(Platform plat, int action, Throwable t) {
        if (action == Platform.ACTION_USER_INFOR) {
            Message msg = new Message();
            msg.what = 2;
            msg.arg2 = action;
            msg.obj = t;
            this.handler.handler.sendMessage(msg);
        }
        // Printed for every error, including those from actions that are not forwarded.
        t.printStackTrace();
    }

    public void onCancel(Platform plat, int action) {
        if (action == Platform.ACTION_USER_INFOR) {
            Message msg = new Message();
            msg.what = 1;
            msg.arg2 = action;
            msg.obj = plat;
            this.handler.handler.sendMessage(msg);
        }
    }
}
