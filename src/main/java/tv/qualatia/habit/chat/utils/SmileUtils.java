package tv.qualatia.habit.chat.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import com.easemob.chat.EMMessage;

/**
 * Message previews for the chat lists.
 */
public class SmileUtils {

    /**
     * The one-line preview of the message (CommonUtils.getMessageDigest).
     */
    public static Spannable getText(Context context, EMMessage message) {
        return new SpannableString(CommonUtils.getMessageDigest(message, context));
    }
}
