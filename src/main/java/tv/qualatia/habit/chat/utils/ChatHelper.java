/*
 * Static entry points to the Easemob chat SDK: initialisation in debug mode, account creation off
 * the caller's thread, login, and loading stored conversations and groups. registerAsync starts a
 * thread running RegisterTask, which calls back into registerUser.
 */
package tv.qualatia.habit.chat.utils;

import android.app.Application;
import android.util.Log;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;

public class ChatHelper {

    private static final String TAG = ChatHelper.class.getSimpleName();

    // init easemob sdk
    public static void initEaseMob(Application application) {
        EMChat.getInstance().init(application);
        EMChat.getInstance().setDebugMode(true);
    }

    public static void registerAsync(String username, String password) {
        // Account creation runs on a new thread so the caller is not blocked; its errors are
        // handled inside registerUser, never returned to the caller.
        new Thread(RegisterTask.create(username,password)).start();
    }

    static void registerUser(String username, String password) {
        try {
            EMChatManager.getInstance().createAccountOnServer(username, password);
        } catch (EaseMobException e) {
            Log.d(TAG, "regUser: ",e);
            // Only three error codes map to a message; any other failure is just logged.
            int errorCode = e.getErrorCode();
            if(errorCode == -1001){
                showToast("网络异常，请检查网络！");
            }else if(errorCode == -1015){
                showToast("用户已存在！");
            }else if(errorCode == -1021){
                showToast("注册失败，无权限！");
            }
        }
    }

    public static void login(String username, String password, EMCallBack callback)
    {

        // The result arrives through callback rather than as a return value.
        EMChatManager.getInstance().login(username, password, callback);

    }

    // 目前不显示任何提示
    private static void showToast(String str) {
    }
    public static void loadAllData() {
        // Conversations are loaded before groups.
        EMChatManager.getInstance().loadAllConversations();
        EMGroupManager.getInstance().loadAllGroups();
    }
}
