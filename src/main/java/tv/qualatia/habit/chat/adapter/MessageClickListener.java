/*
 * Click listener that holds the chat adapter; a click triggers no action.
 */
package tv.qualatia.habit.chat.adapter;

import android.view.View;

class MessageClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;

    MessageClickListener(ChatMessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

    }
}
