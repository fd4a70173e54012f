/*
 * Callback for the chat SDK login: success is posted to the UI thread through
 * ChatLoginSuccessRunnable, which calls back into showChatLoginSuccess; failure only writes a
 * debug log, and progress is ignored.
 */
package tv.qualatia.habit.activities;

import android.util.Log;
import android.widget.Toast;

import com.easemob.EMCallBack;

import tv.qualatia.habit.chat.utils.ChatHelper;

class ChatLoginCallback implements EMCallBack {

    final TabMainActivity activity;

    ChatLoginCallback(TabMainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSuccess() {

        // Posting here makes the data load and toast run on the UI thread instead of the
        // callback's own thread.
        activity.runOnUiThread(ChatLoginSuccessRunnable.create(this));
    }

    final void showChatLoginSuccess() {

        ChatHelper.loadAllData();
        Toast.makeText(activity, "登录聊天成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onProgress(int i, String s) {

    }

    @Override
    public void onError(int i, String s) {

        Log.d("main", "登陆聊天服务器失败！");
    }
}
