/*
 * Sets up process-wide services when the application process starts: the database, the session
 * store named "tv.qualatia.habit.sh_remember", the context holder, push registration, the upload
 * service, the chat SDK, the image loader and the chat helper. It then registers
 * ChatEventListener, which hands chat SDK events to postEvent and so onto the default EventBus.
 * The order in onCreate matters: initPush reads the login state from SessionUtils and the device
 * id through ContextHolder, so both are initialized before it. The static instance and push
 * receiver are set in onCreate, and getters return null before that runs.
 */
package tv.qualatia.habit;

import android.app.ActivityManager;
import android.content.Context;
import android.support.multidex.MultiDexApplication;

import cn.timeface.common.utils.ContextHolder;
import cn.timeface.common.utils.DeviceIdProvider;

import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.raizlabs.android.dbflow.config.FlowManager;

import de.greenrobot.event.EventBus;

import java.util.List;

import tv.qualatia.habit.chat.ChatHelper;
import tv.qualatia.habit.chat.utils.EaseMobHelper;
import tv.qualatia.habit.managers.upload.UploadCallback;
import tv.qualatia.habit.oss.uploadservice.UploadService;
import tv.qualatia.habit.push.MiPushMessageReceive;
import tv.qualatia.habit.utils.ImageLoader;
import tv.qualatia.habit.utils.SessionUtils;

/**
 * 项目Application
 */
public class App extends MultiDexApplication {
    public static ChatHelper chatHelper = new ChatHelper();
    /**
     * Assigned in onCreate, so getInstance returns null before that.
     */
    private static App ourInstance;
    /**
     * Created at most once per process, because onCreate creates it only while the field is still
     * null.
     */
    private static MiPushMessageReceive.PushReceiver pushReceiver = null;

    public static App getInstance() {
        return ourInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before initPush runs, because initPush passes ourInstance to the push client.
        ourInstance = this;
        FlowManager.init(this);
        SessionUtils.init(this, "tv.qualatia.habit.sh_remember");

        ContextHolder.init(this);

        // 小米推送监听
        initPush();

        // 上传服务配置
        UploadService.init(new UploadCallback());

        //环信
        EaseMobHelper.init(this);
        ImageLoader.init(this);

        //聊天的一些配置
        chatHelper.init(this);

        //聊天接受消息监听器
        EMChatManager.getInstance().registerEventListener(ChatEventListener.getInstance());

        //推送建立广播
        if (pushReceiver == null) {
            pushReceiver = new MiPushMessageReceive.PushReceiver(getApplicationContext());
        }


    }

    /**
     * Package-private hook that ChatEventListener uses to put chat SDK events on the default
     * EventBus.
     */
    static void postEvent(EMNotifierEvent event) {
        EventBus.getDefault().post(event);
    }

    /**
     * 推送实现
     */
    private void initPush() {
        // A logged-in user sets up push; a logged-out user is unregistered.
        if (SessionUtils.isLoggedIn()) {
            // Registration and the alias are limited to the main process because
            // Application.onCreate runs in every process of the app; the local notification type
            // is still set in any process.
            if (isMainProcess()) {
                com.xiaomi.mipush.sdk.MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
                /**
                 * 为每一个登陆成功的用户注册推送
                 */
                final String deviceId = new DeviceIdProvider(ContextHolder.get()).getDeviceId();
                // The alias is the device id, so each logged-in device is registered under its own
                // id.
                com.xiaomi.mipush.sdk.MiPushClient.setAlias(this, deviceId, null);
            }
            com.xiaomi.mipush.sdk.MiPushClient.setLocalNotificationType(ourInstance, 3);
        } else {
            com.xiaomi.mipush.sdk.MiPushClient.unregisterPush(ourInstance);
        }
    }

    /**
     * Returns true only when a running process has this process's pid and a name equal to the
     * package name; if no entry matches, it returns false.
     */
    private boolean isMainProcess() {
        ActivityManager am = ((ActivityManager) getSystemService(
                Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos
                = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    public static MiPushMessageReceive.PushReceiver getPushReceiver() {
        return pushReceiver;
    }
}
