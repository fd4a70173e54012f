/*
 * Login callback that, on success, posts the shared ReconnectRunnable to the UI thread, which
 * calls reconnectChat to reload all chat data through ChatHelper; errors are only logged and
 * progress is ignored.
 */
package tv.qualatia.habit.chat.adapter;

import android.util.Log;

import com.easemob.EMCallBack;

import tv.qualatia.habit.chat.utils.ChatHelper;

class LoginCallback implements EMCallBack {
    final ChatMessageAdapter adapter;

    LoginCallback(ChatMessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess() {
        adapter.activity.runOnUiThread(ReconnectRunnable.instance());
    }

    @Override
    public void onProgress(int i, String s) {
    }

    @Override
    public void onError(int i, String s) {
        Log.d("main", "登陆聊天服务器失败！");
    }

    static void reconnectChat() {
        ChatHelper.loadAllData();
    }
}
