package tv.qualatia.habit.utils;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * Headers every API request carries: the session's token and user id, and the client.
 */
public class HeaderUtils {

    public static Map<String, String> getCommonHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("token", SessionUtils.getToken());
        headers.put("userId", String.valueOf(SessionUtils.getUserId()));
        headers.put("clientType", "android");
        headers.put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
        return headers;
    }
}
