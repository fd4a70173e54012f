/*
 * Turns a received push broadcast into a system notification whose text is the intent's "alert"
 * extra and whose tap opens the app's launch activity. onReceive passes the message to
 * showNotification. That method gets the NotificationManager once from the application context
 * held by AppSession. It then builds the notification with the app label as title, the app icon
 * and the default notification sound, and posts it.
 */
package tv.qualatia.habit.chat.recivers;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import tv.qualatia.habit.chat.sdk.core.AppSession;

/**
 * 收到推送后显示一条通知，点击打开应用
 *
 */
public class GCMPushBroadCast extends BroadcastReceiver {
	/**
	 * Fixed id passed to every notify call here, so a new push replaces the previous notification
	 * instead of stacking beside it.
	 */
	protected static int notificationId=341;
	protected static int requestCode=365;
    @Override
    public void onReceive(Context context, Intent intent) {
    	Log.i("info","gcmpush onreceive");
    	String msg = intent.getStringExtra("alert");
    	showNotification(msg,true);
    }
    protected NotificationManager notificationManager = null;
	public void showNotification(String msg, boolean vibrate){
		Context content = AppSession.getInstance().getAppContext();
		// Fetched on the first call and reused by this receiver instance afterwards.
		if (notificationManager == null) {
			notificationManager = (NotificationManager) content
					.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		try {
			String title = (String) content.getPackageManager()
					.getApplicationLabel(content.getApplicationInfo());
			String packageName=content.getApplicationInfo().packageName;

			Uri alarmSound=RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			NotificationCompat.Builder builder = new NotificationCompat.Builder(
					content).setSmallIcon(content.getApplicationInfo().icon)
					.setSound(alarmSound).setWhen(System.currentTimeMillis())
					.setAutoCancel(true);
			// 点击的意图ACTION是跳转到Intent
			Intent resultIntent = content.getPackageManager().getLaunchIntentForPackage(packageName);

			// notificationId doubles as the request code; FLAG_UPDATE_CURRENT makes a repeated
			// post reuse the existing PendingIntent, updated with the newest intent's extras.
			PendingIntent resultPendingIntent = PendingIntent.getActivity(
					content, notificationId, resultIntent,
					PendingIntent.FLAG_UPDATE_CURRENT);

			builder.setContentTitle(title);
				builder.setTicker(msg);
			builder.setContentText(msg);
			builder.setContentIntent(resultPendingIntent);
				Notification notification = builder.build();
				notificationManager.notify(notificationId, notification);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
