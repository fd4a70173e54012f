/*
 * A long press on a video message opens ContextMenu for a result, passing the row position and the
 * VIDEO type ordinal, with REQUEST_CONTEXT_MENU as the request code that identifies the result.
 */
package tv.qualatia.habit.chat.adapter;

import android.content.Intent;
import tv.qualatia.habit.chat.activities.ChatActivity;
import tv.qualatia.habit.chat.activities.ContextMenu;
import android.view.View;

import com.easemob.chat.EMMessage;

class VideoLongClickListener implements View.OnLongClickListener {
    final ChatMessageAdapter adapter;
    final int position;

    VideoLongClickListener(ChatMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.activity.startActivityForResult(
                (new Intent(adapter.activity, ContextMenu.class)).putExtra(
                        "position", position).putExtra("type",
                        EMMessage.Type.VIDEO.ordinal()),
                ChatActivity.REQUEST_CONTEXT_MENU);
        // Returning true consumes the long press, so no click fires after it.
        return true;
    }
}
