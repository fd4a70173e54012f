package tv.qualatia.habit.chat.adapter;

import android.view.View;
import android.widget.Toast;

import com.easemob.chat.EMMessage;

import tv.qualatia.habit.R;

class ProgressUpdateRunnable2 implements Runnable {
    final ProgressTimerTask2 task;

    ProgressUpdateRunnable2(ProgressTimerTask2 task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.holder.progressBar.setVisibility(View.VISIBLE);
        task.holder.progressText.setVisibility(View.VISIBLE);
        // For example, a progress of 7 shows as "7%", refreshed each tick.
        task.holder.progressText.setText(task.message.progress + "%");
        // Only the two final states stop the timer; FAIL also shows the fail icon and a toast.
        if (task.message.status == EMMessage.Status.SUCCESS) {
            task.holder.progressBar.setVisibility(View.GONE);
            task.holder.progressText.setVisibility(View.GONE);
            task.timer.cancel();
        } else if (task.message.status == EMMessage.Status.FAIL) {
            task.holder.progressBar.setVisibility(View.GONE);
            task.holder.progressText.setVisibility(View.GONE);
            task.holder.sendFailIcon.setVisibility(View.VISIBLE);
            Toast.makeText(task.adapter.activity, task.adapter.activity.getString(R.string.send_fail)
                            + task.adapter.activity.getString(R.string.connect_failuer_toast),
                    Toast.LENGTH_SHORT).show();
            task.timer.cancel();
        }
    }
}
