/*
 * Schedules weekly habit reminders with AlarmManager and, when one fires, posts a notification
 * naming the habit and briefly wakes the screen. schedule encodes each habit and weekday pair in a
 * PendingIntent request code. The broadcast it schedules comes back to onReceive with the habit
 * name as an extra, and that name is passed to showNotification.
 */
package tv.qualatia.habit.fragments;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;

import java.util.Calendar;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.TabMainActivity;

public class AlarmReceiver extends BroadcastReceiver {
    /**
     * Sets a habit's reminder: a weekly alarm on each weekday marked '1' in day (Sunday first, as
     * in the settings form) at the hour and minute of timeSeconds; the other weekdays are cancelled.
     */
    public static void schedule(Context context, int habitId, String habitName, String day, long timeSeconds) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        for (int i = 0; i < day.length(); i++) {
            Intent intent = new Intent(context, AlarmReceiver.class).putExtra("habitName", habitName);
            // Request code habitId * 7 + i gives each habit its own seven codes for i from 0 to 6;
            // for example, habit 3 on Tuesday (i = 2) is 23. Extras do not make PendingIntents
            // distinct, so this code tells the alarms apart and lets cancel find the same one.
            PendingIntent operation = PendingIntent.getBroadcast(context, habitId * 7 + i, intent, 0);
            // Every day is cancelled first, so a day now marked '0' stops ringing.
            alarmManager.cancel(operation);
            if (day.charAt(i) == '1') {
                Calendar at = Calendar.getInstance();
                at.setTimeInMillis(timeSeconds * 1000L);
                // Calendar.SUNDAY is 1, so i = 0 gives Sunday and i = 6 gives Saturday. The date
                // moves within the same week while the hour and minute from timeSeconds stay.
                at.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY + i);
                // A time already past is pushed one week later so the alarm does not fire at once.
                if (at.getTimeInMillis() < System.currentTimeMillis()) {
                    at.add(Calendar.DAY_OF_MONTH, 7);
                }
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, at.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, operation);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String habitName = intent.getStringExtra("habitName");
        showNotification(context, habitName);
    }

    public void showNotification(Context context, String content) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(context, TabMainActivity.class);
        // Tapping the notification opens the main tabs activity.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);

        Notification.Builder builder = new Notification.Builder(context);
        // Below API 16 no notification is posted, but the screen is still woken below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Notification id 1 is shared, so a new reminder replaces whichever one is still
            // showing.
            mNotificationManager.notify(1, builder
                    .setContentTitle("习惯提醒")
                    .setContentText(content) //设置内容
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentIntent(pendingIntent)
                    .setWhen(System.currentTimeMillis())//设置该通知发生的时间
                    .setTicker(content)//通知首次出现在通知栏，带上升动画效果的
                    .setPriority(Notification.PRIORITY_DEFAULT)//设置该通知优先级
                    .setOngoing(false)//true，设置他为一个正在进行的通知。他们通常是用来表示一个后台任务,用户积极参与(如播放音乐)或以某种方式正在等待,因此占用设备(如一个文件下载,同步操作,主动网络连接)
                    .setDefaults(Notification.DEFAULT_ALL)//向通知添加声音、闪灯和振动效果的最简单、最一致的方式是使用当前的用户默认设置，使用defaults属性
                    .setAutoCancel(true)//设置这个标志当用户单击面板就可以让通知将自动取消
                    .build());
        }
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP turns the screen on at acquire. ON_AFTER_RELEASE keeps it on for a
        // while after release, which comes ten seconds later.
        PowerManager.WakeLock wl = pm.newWakeLock(
                PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE | PowerManager.FULL_WAKE_LOCK, "TAG");
        //点亮屏幕
        wl.acquire(10 * 1000L);
    }
}
