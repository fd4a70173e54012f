/*
 * Redraws one message's progress on the UI thread and stops the timer once the message has
 * succeeded or failed.
 */
package tv.qualatia.habit.chat.adapter;

import android.view.View;
import android.widget.Toast;

import com.easemob.chat.EMMessage;

import tv.qualatia.habit.R;

class ProgressUpdateRunnable implements Runnable {
    final ProgressTimerTask task;

    ProgressUpdateRunnable(ProgressTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.holder.progressBar.setVisibility(View.VISIBLE);
        task.holder.progressText.setVisibility(View.VISIBLE);
        // Shows the progress number with a percent sign, so 40 becomes "40%".
        task.holder.progressText.setText(task.message.progress + "%");
        // Any status other than SUCCESS or FAIL keeps the bar and text showing and leaves the
        // timer running for the next tick.
        if (task.message.status == EMMessage.Status.SUCCESS) {
            task.holder.progressBar.setVisibility(View.GONE);
            task.holder.progressText.setVisibility(View.GONE);
            task.timer.cancel();
        } else if (task.message.status == EMMessage.Status.FAIL) {
            task.holder.progressBar.setVisibility(View.GONE);
            task.holder.progressText.setVisibility(View.GONE);
            task.holder.sendFailIcon.setVisibility(View.VISIBLE);
            // On failure the fail icon is shown and the toast joins the send_fail and
            // connect_failuer_toast strings.
            Toast.makeText(task.adapter.activity, task.adapter.activity.getString(R.string.send_fail)
                    + task.adapter.activity.getString(R.string.connect_failuer_toast), Toast.LENGTH_SHORT).show();
            task.timer.cancel();
        }
    }
}
