/*
 * Records a friend-invitation event. It reads the username, reason and isResponse flag from the
 * intent and logs whether this is a new request or an acceptance. In both cases it inserts an
 * unread InviteMessageTable row holding the username and reason.
 */
package tv.qualatia.habit.chat.recivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import tv.qualatia.habit.api.models.db.InviteMessageTable;

/**
 * 邀请事件通知
 *
 */
public class InviteEventBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = InviteEventBroadcastReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        String reason = intent.getStringExtra("reason");
        // A missing extra defaults to false, so the event is logged as an incoming request.
        boolean isresponse = intent.getBooleanExtra("isResponse", false);

        String username = intent.getStringExtra("username");
        if(!isresponse){
            Log.d(TAG, username+"请求加你为好友,reason: "+reason);
        }else{
            Log.d(TAG, username+"同意了你的好友请求");
        }
            Log.e(TAG, "onReceive: 收到了一个好友请求。");
        InviteMessageTable message = new InviteMessageTable();
        message.setUsername(username);
        message.setReason(reason);
        message.setRead(false);
        message.insert();
    }

}
