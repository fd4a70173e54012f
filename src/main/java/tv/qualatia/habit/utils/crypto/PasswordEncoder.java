package tv.qualatia.habit.utils.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Turns a password into what login, registration and password reset send: its MD5 digest as 32
 * lower-case hex digits, so the password itself never leaves the device.
 */
public class PasswordEncoder {

    public String encode(byte[] password) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(password)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
