package tv.qualatia.habit.chat.adapter;

import com.easemob.chat.EMMessage;

import java.util.Timer;
import java.util.TimerTask;

import tv.qualatia.habit.chat.adapter.ChatMessageAdapter.MessageHolder;

class ProgressTimerTask2 extends TimerTask {
    final ChatMessageAdapter adapter;
    final MessageHolder holder;
    final EMMessage message;
    final Timer timer;

    ProgressTimerTask2(ChatMessageAdapter adapter, MessageHolder holder, EMMessage message, Timer timer) {
        this.adapter = adapter;
        this.holder = holder;
        this.message = message;
        this.timer = timer;
    }

    @Override
    public void run() {
        // Fires off the UI thread, so the update is handed to runOnUiThread on every tick.
        adapter.activity.runOnUiThread(new ProgressUpdateRunnable2(this));
    }
}
