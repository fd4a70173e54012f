/*
 * Handles incoming-call broadcasts: while the chat SDK reports a logged-in session it reads the
 * caller and call type from the intent extras and logs the call; when logged out it ignores the
 * broadcast.
 */
package tv.qualatia.habit.chat.recivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.util.EMLog;

import tv.qualatia.habit.chat.ChatSdkHelper;

public class CallReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!ChatSdkHelper.getInstance().isLoggedIn()) {
			return;
		}
		// 拨打方username
		String from = intent.getStringExtra("from");
		// call type
		String type = intent.getStringExtra("type");

		if ("video".equals(type)) { // 视频通话
		} else { // 音频通话
		}
		EMLog.d("CallReceiver", "app received a incoming call");
	}

}
