/*
 * Click handler that opens the chat with the id it was built with; the adapter's chatActivity must
 * be a ChatActivity, or the cast throws ClassCastException.
 */
package tv.qualatia.habit.chat.adapter;

import android.view.View;

import tv.qualatia.habit.chat.activities.ChatActivity;

class ChatItemClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final String chatId;

    ChatItemClickListener(ChatMessageAdapter adapter, String chatId) {
        this.adapter = adapter;
        this.chatId = chatId;
    }

    @Override
    public void onClick(View v) {
        ((ChatActivity) adapter.chatActivity).openChat(chatId);
    }
}
