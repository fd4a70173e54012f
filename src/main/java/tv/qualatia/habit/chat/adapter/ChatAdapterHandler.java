/*
 * Handler that runs the chat adapter's list updates on its own thread, chosen by message.what: 0
 * rebuilds the message array and redraws, 1 jumps to the last message, 2 jumps to the index in
 * arg1, and any other code is ignored.
 */
package tv.qualatia.habit.chat.adapter;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.easemob.chat.EMMessage;

import tv.qualatia.habit.chat.activities.ChatActivity;

class ChatAdapterHandler extends Handler {
    final ChatMessageAdapter adapter;

    ChatAdapterHandler(ChatMessageAdapter adapter) {
        this.adapter = adapter;
    }

    private void refreshMessages() {
        // Copies the conversation's messages into an array snapshot, which the adapter then shows
        // through notifyDataSetChanged.
        adapter.messages = adapter.conversation.getAllMessages().toArray(
                new EMMessage[adapter.conversation.getAllMessages().size()]);
        for (int i = 0; i < adapter.messages.length; i++) {
            adapter.conversation.getMessage(i);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                refreshMessages();
                break;
            case 1:
                // Scrolls only when the adapter's activity is a ChatActivity, because the ListView
                // comes from that class.
                if (adapter.activity instanceof ChatActivity) {
                    ListView listView = ((ChatActivity) adapter.activity).getListView();
                    // With 12 messages the selection becomes 11; an empty array is skipped, so
                    // setSelection never gets -1.
                    if (adapter.messages.length > 0) {
                        listView.setSelection(adapter.messages.length - 1);
                    }
                }
                break;
            case 2:
                int index = message.arg1;
                if (adapter.activity instanceof ChatActivity) {
                    ((ChatActivity) adapter.activity).getListView().setSelection(index);
                }
                break;
        }
    }
}
