/*
 * Closes the chat input, emoji, extend and record panels each time the attached view is touched.
 */
package tv.qualatia.habit.chat.activities;

import android.view.MotionEvent;
import android.view.View;

class TouchHidePanelsListener implements View.OnTouchListener {
    final ChatActivity activity;

    TouchHidePanelsListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.hideInputPanels();
        activity.emojiPanel.setVisibility(View.GONE);
        activity.expandButton.setVisibility(View.VISIBLE);
        // INVISIBLE, unlike GONE, keeps the space the record button takes in the layout.
        activity.recordButton.setVisibility(View.INVISIBLE);
        activity.extendPanel.setVisibility(View.GONE);
        activity.recordPanel.setVisibility(View.GONE);
        // Returning false leaves the touch unconsumed, so the view still handles it, for example
        // to scroll.
        return false;
    }
}
