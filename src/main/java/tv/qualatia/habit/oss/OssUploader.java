package tv.qualatia.habit.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

/**
 * Stores pictures in the object storage under their object keys. Callers run it off the main
 * thread. The storage sits beside the API, at its base URL (setting habit.api.url) + "oss/".
 */
public class OssUploader {

    private static final String BUCKET = "habit";

    private static OssUploader instance;

    private final OSSClient client;

    private OssUploader(Context context) {
        client = new OSSClient(context,
                System.getProperty("habit.api.url", "http://203.0.113.10:8080/habit/") + "oss/");
    }

    public static synchronized OssUploader getInstance(Context context) {
        if (instance == null) {
            instance = new OssUploader(context.getApplicationContext());
        }
        return instance;
    }

    public boolean doesObjectExist(String objectKey) throws ClientException, ServiceException {
        return client.doesObjectExist(BUCKET, objectKey);
    }

    public void upload(String objectKey, String localPath) throws ClientException, ServiceException {
        client.putObject(new PutObjectRequest(BUCKET, objectKey, localPath));
    }
}
