/*
 * Opens the full-size image screen for a thumbnail loaded by ChatImageTask, and reads the task's
 * shared fields. It passes a local file Uri when the original file exists and the remote path
 * otherwise. For a received one-to-one message that has not been acked yet, it first marks the
 * message acked and sends a read ack.
 */
package tv.qualatia.habit.chat.image;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

import java.io.File;

import tv.qualatia.habit.chat.activities.ShowBigImage;

class BigImageClickListener implements View.OnClickListener {

    final ChatImageTask task;

    BigImageClickListener(ChatImageTask task) {
        this.task = task;
    }

    public void onClick(View v) {
        // thumbnailPath is only set once loadImage has run, so a click before loading finished
        // does nothing.
        if (task.thumbnailPath != null) {
            Intent intent = new Intent(task.activity, ShowBigImage.class);
            File file = new File(task.filePath);
            if (file.exists()) {
                intent.putExtra("uri", Uri.fromFile(file));
            } else {
                intent.putExtra("remotepath", task.remotePath);
            }
            if (task.message.getChatType() != EMMessage.ChatType.Chat) {
            }
            // Group and chat-room messages are excluded, so only direct received messages send a
            // read ack.
            if (task.message != null && task.message.direct == EMMessage.Direct.RECEIVE && !task.message.isAcked
                    && task.message.getChatType() != EMMessage.ChatType.GroupChat && task.message.getChatType() != EMMessage.ChatType.ChatRoom) {
                // The flag is set before the SDK call, so a failed ack is still counted as acked
                // and is not retried by a later tap.
                task.message.isAcked = true;
                try {
                    EMChatManager.getInstance().ackMessageRead(task.message.getFrom(), task.message.getMsgId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            task.activity.startActivity(intent);
        }
    }
}
