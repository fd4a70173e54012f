/*
 * Uploads the files of an UploadRecord to object storage on a worker thread, updating a
 * notification and broadcasting each stage to this app. upload starts a thread that runs run. run
 * sums the file sizes, then for each file posts progress with status 1 and uploads the file unless
 * its object key already exists. On a client or service error it shows the error text, broadcasts
 * status 3 and stops. On success it removes or finalizes the notification, lets the UploadCallback
 * passed to init add extras, and broadcasts status 2, so init must be called before an upload
 * completes.
 */
package tv.qualatia.habit.oss.uploadservice;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import java.util.List;

import tv.qualatia.habit.managers.upload.UploadCallback;
import tv.qualatia.habit.oss.OssUploader;

/**
 * Uploads the files of an UploadRecord and broadcasts the outcome.
 */
public class UploadService {

    private static final String BROADCAST_ACTION = "tv.qualatia.habit.uploadservice.broadcast.status";

    private static UploadCallback callback;

    public static void init(UploadCallback uploadCallback) {
        callback = uploadCallback;
    }

    public static String getBroadcastAction() {
        return BROADCAST_ACTION;
    }

    /**
     * Uploads the record's files one by one on a worker thread (a file whose object is stored
     * already is skipped), showing the progress per the record's notification config; then
     * broadcasts completed (status 2) or error (status 3) for the record id.
     */
    public static void upload(final UploadRecord record) {
        new Thread(() -> run(record), "upload-" + record.getRecordId()).start();
    }

    static void run(UploadRecord record) {
        // The application context keeps the worker thread from holding on to an activity.
        Context context = record.getContext().getApplicationContext();
        UploadNotificationConfig config = record.getNotificationConfig();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The record id's hash keys the notification, so each update for a record replaces the
        // previous one.
        int notificationId = record.getRecordId().hashCode();
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, "upload")
                .setSmallIcon(config.getIconResourceID())
                .setContentTitle(config.getTitle());
        OssUploader uploader = OssUploader.getInstance(context);
        List<UploadFileObj> files = record.getFiles();
        long total = 0;
        for (UploadFileObj file : files) {
            total += file.getFinalUploadFile().length();
        }
        long uploaded = 0;
        try {
            for (int i = 0; i < files.size(); i++) {
                // Progress counts finished files, not bytes: with 4 files it posts 0, 25, 50 and
                // 75, never 100. The byte totals go alongside as extras.
                int progress = i * 100 / files.size();
                manager.notify(notificationId, notification.setContentText(config.getInProgress())
                        .setProgress(100, progress, false).setOngoing(true).build());
                context.sendBroadcast(status(context, record, 1).putExtra("progress", progress)
                        .putExtra("progressUploadedBytes", uploaded).putExtra("progressTotalBytes", total));
                UploadFileObj file = files.get(i);
                // A file already in storage is not sent again, but its length still counts toward
                // uploaded.
                if (!uploader.doesObjectExist(file.getObjectKey())) {
                    uploader.upload(file.getObjectKey(), file.getFinalUploadFile().getAbsolutePath());
                }
                uploaded += file.getFinalUploadFile().length();
            }
        } catch (ClientException | ServiceException e) {
            // Any failure ends the loop; files already stored are skipped on a later upload
            // through doesObjectExist.
            Log.e("UploadService", "upload " + record.getRecordId(), e);
            manager.notify(notificationId, notification.setContentText(config.getError())
                    .setProgress(0, 0, false).setOngoing(false).build());
            context.sendBroadcast(status(context, record, 3).putExtra("errorException", e.getMessage()));
            return;
        }
        if (config.isAutoClearOnSuccess()) {
            manager.cancel(notificationId);
        } else {
            manager.notify(notificationId, notification.setContentText(config.getCompleted())
                    .setProgress(0, 0, false).setOngoing(false).build());
        }
        Intent completed = status(context, record, 2);
        // The callback runs before sendBroadcast, so the extras it adds are in the delivered
        // intent.
        callback.onCompleted(record, completed);
        context.sendBroadcast(completed);
    }

    private static Intent status(Context context, UploadRecord record, int status) {
        // setPackage limits delivery to receivers in this app.
        return new Intent(BROADCAST_ACTION).setPackage(context.getPackageName())
                .putExtra("id", record.getRecordId()).putExtra("status", status);
    }
}
