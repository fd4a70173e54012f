/*
 * Timer task that, on each tick, posts a ProgressUpdateRunnable to redraw one message's progress;
 * it holds the timer so that runnable can cancel it when the send ends.
 */
package tv.qualatia.habit.chat.adapter;

import com.easemob.chat.EMMessage;

import java.util.Timer;
import java.util.TimerTask;

import tv.qualatia.habit.chat.adapter.ChatMessageAdapter.MessageHolder;

class ProgressTimerTask extends TimerTask {
    final ChatMessageAdapter adapter;
    final MessageHolder holder;
    final EMMessage message;
    final Timer timer;

    ProgressTimerTask(ChatMessageAdapter adapter, MessageHolder holder, EMMessage message, Timer timer) {
        this.adapter = adapter;
        this.holder = holder;
        this.message = message;
        this.timer = timer;
    }

    @Override
    public void run() {
        // A TimerTask runs on the timer's own thread, so every view change goes through
        // runOnUiThread.
        adapter.activity.runOnUiThread(new ProgressUpdateRunnable(this));
    }
}
