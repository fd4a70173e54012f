/*
 * Send callback for one message row: success hides its progress bar and refreshes the list,
 * failure only hides the bar, and progress reports are ignored. Both outcomes hand their view work
 * to the UI thread.
 */
package tv.qualatia.habit.chat.adapter;

import com.easemob.EMCallBack;

import tv.qualatia.habit.chat.adapter.ChatMessageAdapter.MessageHolder;

class SendProgressCallback implements EMCallBack {
    final ChatMessageAdapter adapter;
    final MessageHolder holder;

    SendProgressCallback(ChatMessageAdapter adapter, MessageHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        adapter.activity.runOnUiThread(new HideProgressAndRefreshTask(this));
    }

    @Override
    public void onProgress(int progress, String status) {

    }

    @Override
    public void onError(int code, String message) {
        adapter.activity.runOnUiThread(new HideProgressTask(this));
    }
}
