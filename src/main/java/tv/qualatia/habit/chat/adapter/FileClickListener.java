/*
 * On click, opens a message's local file and, for a received one-to-one message, sends a read
 * receipt once.
 */
package tv.qualatia.habit.chat.adapter;

import android.app.Activity;
import android.view.View;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.FileUtils;

import java.io.File;

class FileClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final String path;
    final EMMessage message;

    FileClickListener(ChatMessageAdapter adapter, String path, EMMessage message) {
        this.adapter = adapter;
        this.path = path;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // The file opens only if it exists at the stored path; if it doesn't, the receipt step
        // still runs.
        File file = new File(path);
        if (file != null && file.exists()) {
            FileUtils.openFile(file, (Activity) adapter.chatActivity);
        }
        // A receipt is sent only for a received message that is not yet acked and is not in a
        // group chat or chat room.
        if (message.direct == EMMessage.Direct.RECEIVE &&
                !message.isAcked &&
                message.getChatType() != EMMessage.ChatType.GroupChat &&
                message.getChatType() != EMMessage.ChatType.ChatRoom) {
            try {
                EMChatManager.getInstance().ackMessageRead(message.getFrom(), message.getMsgId());
                // isAcked is set only after ackMessageRead returns, so a failed ack is printed and
                // tried again on the next click.
                message.isAcked = true;
            } catch (EaseMobException e) {
                e.printStackTrace();
            }
        }
    }
}
