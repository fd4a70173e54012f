/*
 * Helpers for chat code: network and external-storage checks, and a short text digest of an
 * Easemob message. getMessageDigest picks a localized label by message type through getString. For
 * text messages the digest is the body itself, with a prefix when the message is flagged as a
 * voice call.
 */
package tv.qualatia.habit.chat.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.util.EMLog;

import tv.qualatia.habit.R;

public class CommonUtils {

    /**
     * check is network avaliable
     *
     * @param context
     * @return
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null context or no active network both yield false.
        if (context != null) {
            ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo info = mgr.getActiveNetworkInfo();
            if (info != null)
                return info.isAvailable();
        }
        return false;
    }

    /**
     * check sdcard exist
     *
     * @return
     */
    public static boolean isSdcardMounted() {
        // Only the fully mounted state counts; a read-only mount returns false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * get message digest 获取消息摘要
     *
     * @param message
     * @param context
     * @return
     */
    public static String getMessageDigest(EMMessage message, Context context) {
        String digest = "";
        switch (message.getType()) {
            case IMAGE:
                digest = getString(context, R.string.picture);
                break;
            case LOCATION:
                // For a received location the sender's id is formatted into the location_recv
                // template; a sent one uses the plain location_prefix string.
                digest = message.direct == EMMessage.Direct.RECEIVE ? String.format(getString(context, R.string.location_recv),
                        message.getFrom()) : getString(context, R.string.location_prefix);
                break;
            case VOICE:
                digest = getString(context, R.string.voice);
                break;
            case VIDEO:
                digest = getString(context, R.string.video);
                break;
            case TXT:
                // An absent is_voice_call attribute counts as false, giving the plain message
                // text; when flagged, the digest is the voice_call label followed by that text.
                if (!message.getBooleanAttribute("is_voice_call", false)) {
                    TextMessageBody txtBody = (TextMessageBody) message.getBody();
                    digest = txtBody.getMessage();
                } else {
                    TextMessageBody txtBody = (TextMessageBody) message.getBody();
                    digest = getString(context, R.string.voice_call) + txtBody.getMessage();
                }
                break;
            case FILE:
                digest = getString(context, R.string.file);
                break;
            // Unknown types are logged and return an empty digest.
            default:
                EMLog.e("CommonUtils", "error, unknow type");
                return "";
        }

        return digest;
    }

    static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

}
