/*
 * Toggles a ShareSDK account for the platform named by setPlatformName: a valid authorization is
 * removed, and otherwise a user-info request starts through showUser. ShareListener turns the
 * SDK's replies into messages on this class's handler, and handleMessage maps codes 1, 2 and 3 to
 * cancel, error and complete on the callback. The name must be set before toggleAuth, or it
 * returns without acting.
 */
package tv.qualatia.habit.utils.share;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.mob.tools.utils.R;

import java.util.HashMap;

public class ShareHandler implements Handler.Callback{

	private ShareCallback callback;
	private String platformName;
	private Context context;

	/**
	 * Bound to the main looper, so callback methods run on the UI thread whichever thread the SDK
	 * reports from.
	 */
	Handler handler = new Handler(Looper.getMainLooper(), this);

	public void setPlatformName(String platformName) {
		this.platformName = platformName;
	}

	public void setCallback(ShareCallback callback) {
		this.callback = callback;
	}

	/** 设置并取消授权 */
	public void toggleAuth(Context context) {
		// Stored before any early return, because the error toast in handleMessage needs it.
		this.context = context.getApplicationContext();

		if (platformName == null) {
			return;
		}

		ShareSDK.initSDK(context);

		Platform plat = ShareSDK.getPlatform(platformName);
		if (plat == null) {
			return;
		}
		if (plat.isAuthValid()) {
			plat.removeAccount(true);

		} else {
			// 使用SSO授权，通过客户单进行登陆授权
			plat.SSOSetting(false);
			plat.setPlatformActionListener(new ShareListener(this));
			plat.showUser(null);
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch(msg.what) {
		case 1: {
			// 取消
			if (callback != null) {
				callback.onCancel();
			}
		} break;
		case 2: {
			// 失败
			String expName = msg.obj.getClass().getSimpleName();
			if ("WechatClientNotExistException".equals(expName)
					|| "WechatTimelineNotSupportedException".equals(expName)
					|| "WechatFavoriteNotSupportedException".equals(expName)) {
				int resId = R.getStringRes(context, "wechat_client_inavailable");
				if (resId > 0) {
					showToast(context.getString(resId));
				}
			}
			if (callback != null) {
				callback.onError();
			}
		} break;
		case 3: {
			// 成功
			Object[] objs = (Object[]) msg.obj;
			String platName = (String) objs[0];
			HashMap<String, Object> res = (HashMap<String, Object>) objs[1];
			if (callback != null) {
				callback.onComplete(platName, res);
			}
		} break;
		}

		return false;
	}

	private void showToast(String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

}
