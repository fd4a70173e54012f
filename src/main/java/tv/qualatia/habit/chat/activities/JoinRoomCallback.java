/*
 * Receives the result of joining a chat room and passes the UI work to Runnables run on the UI
 * thread: UpdateRoomTitleTask on success and DismissDialogTask on failure.
 */
package tv.qualatia.habit.chat.activities;

import android.app.ProgressDialog;

import com.easemob.EMValueCallBack;
import com.easemob.chat.EMChatRoom;
import com.easemob.util.EMLog;

class JoinRoomCallback implements EMValueCallBack {
    final ChatActivity activity;
    final ProgressDialog dialog;

    JoinRoomCallback(ChatActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object value) {
        // The value is cast to EMChatRoom, so it must be a room object.
        handleJoinedRoom((EMChatRoom) value);
    }

    public void handleJoinedRoom(EMChatRoom value) {
        activity.runOnUiThread(new UpdateRoomTitleTask(this));
    }

    /**
     * On failure it logs the error code, hands the dialog dismissal to the UI thread and finishes
     * the activity.
     */
    @Override
    public void onError(int error, String errorMsg) {
        EMLog.d("ChatActivity", "join room failure : " + error);
        activity.runOnUiThread(new DismissDialogTask(this));
        activity.finish();
    }
}
