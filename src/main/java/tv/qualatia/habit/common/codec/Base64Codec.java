package tv.qualatia.habit.common.codec;

import android.util.Base64;

/**
 * Base64 text for bytes kept in preferences (the cached chat user in UserDisplayHelper).
 */
public class Base64Codec {

    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
