package tv.qualatia.habit.api.models.objs;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import tv.qualatia.habit.oss.uploadservice.UploadFileObj;

/**
 * A picture to upload, stored under a key made from its content, so the same picture is stored
 * once (callers skip the upload when the key exists).
 */
public class MyUploadFileObj extends UploadFileObj {

    public MyUploadFileObj(String filePath) {
        super(filePath, "habit/" + contentKey(new File(filePath)) + ".jpg");
    }

    static String contentKey(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                md5.update(buffer, 0, n);
            }
            StringBuilder key = new StringBuilder();
            for (byte b : md5.digest()) {
                key.append(String.format("%02x", b));
            }
            return key.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            // an unreadable file still gets a key of its own; its upload then fails on its own
            return file.getName() + "-" + System.currentTimeMillis();
        }
    }
}
