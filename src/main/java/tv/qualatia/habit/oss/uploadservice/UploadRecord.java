/*
 * Holds one upload record: its id, its type, its file list, a notification config and an optional
 * Context. It can turn the file list into JSON with Gson.
 */
package tv.qualatia.habit.oss.uploadservice;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;

public class UploadRecord {

    String recordId;
    String recordType;
    private Gson gson;
    private UploadNotificationConfig notificationConfig;
    /**
     * The constructor stores the caller's list itself, and getFiles returns it directly. Callers
     * therefore share the same list that toJson serializes.
     */
    public ArrayList<UploadFileObj> files;
    /**
     * The constructor does not set this field, so it stays null until setContext is called.
     */
    Context context;

    public UploadRecord(String recordId, String recordType, ArrayList<UploadFileObj> files
            , UploadNotificationConfig notificationConfig) {
        gson = new Gson();
        this.files = new ArrayList<>();
        this.recordId = recordId;
        this.recordType = recordType;
        this.files = files;
        this.notificationConfig = notificationConfig;

    }

    /**
     * Only the files list is serialized; recordId, recordType and the config are left out. The
     * resulting string is also written to the error log.
     */
    public String toJson() {
        String uploadFileJson = gson.toJson(files);
        Log.e("getUploadFIleJson", "postRecord: " + uploadFileJson);
        return uploadFileJson;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getRecordType() {
        return recordType;
    }

    public ArrayList<UploadFileObj> getFiles() {
        return files;
    }

    public UploadNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }


}
