package tv.qualatia.habit.chat.adapter;

import android.view.View;

class MessageLongClickListener2 implements View.OnLongClickListener {
    final ChatMessageAdapter adapter;

    MessageLongClickListener2(ChatMessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        // Consumes the long press with no further action.
        return true;
    }
}
