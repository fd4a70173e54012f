package tv.qualatia.habit.managers.upload;

import android.content.Intent;

import tv.qualatia.habit.oss.uploadservice.UploadRecord;

/**
 * Handed to UploadService.init in App.onCreate: the app's part of a finished upload, which puts
 * the record's uploaded files on the completion broadcast for UploadReceiver to post with the
 * record.
 */
public class UploadCallback {

    public void onCompleted(UploadRecord record, Intent broadcast) {
        broadcast.putExtra("habit:record:upload", record.toJson());
    }
}
