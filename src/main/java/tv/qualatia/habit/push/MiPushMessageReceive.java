package tv.qualatia.habit.push;

import android.content.Context;

/**
 * 小米推送消息接收
 */
public class MiPushMessageReceive {

    /**
     * Built once per process in App.onCreate with the application context.
     */
    public static class PushReceiver {
        private final Context context;

        public PushReceiver(Context context) {
            this.context = context;
        }
    }
}
