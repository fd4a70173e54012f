package tv.qualatia.habit.oss.uploadservice;

import java.io.File;

/**
 * A local file to upload and the key of the object it is stored as. UploadRecord sends the list
 * of them as JSON, so the server learns the keys.
 */
public class UploadFileObj {
    String filePath;
    String objectKey;

    public UploadFileObj(String filePath, String objectKey) {
        this.filePath = filePath;
        this.objectKey = objectKey;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public File getFinalUploadFile() {
        return new File(filePath);
    }
}
