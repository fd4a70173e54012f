/*
 * Long-click listener that takes no action but returns true, marking the long press as handled so
 * no normal click follows it.
 */
package tv.qualatia.habit.chat.adapter;

import android.view.View;

class MessageLongClickListener implements View.OnLongClickListener {
    final ChatMessageAdapter adapter;

    MessageLongClickListener(ChatMessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
