/*
 * Base broadcast receiver that ignores intents without UploadService's broadcast action. It turns
 * the integer status extra into progress, error or completion callbacks. Subclasses override these
 * callbacks, and the defaults do nothing.
 */
package tv.qualatia.habit.oss.uploadservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class AbstractUploadServiceReceiver extends BroadcastReceiver {

    /**
     * This holds the most recent intent so that subclass callbacks can read extra fields. It is
     * assigned before the action check, so every broadcast replaces it, even one that is ignored.
     */
    protected Intent intent;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.intent = intent;
        if (intent == null || !UploadService.getBroadcastAction().equals(intent.getAction())) {
            return;
        }

        final int uploadType = intent.getIntExtra("param_upload_type", 0);
        int status = intent.getIntExtra("status", 0);
        final String uploadId = intent.getStringExtra("id");
        // Status 1 means progress, 2 completion and 3 error. A missing status reads as 0 and, like
        // any other unlisted value, triggers no callback.
        switch (status) {
            // completed
            case 2:
                onUploadCompleted(uploadId, uploadType);
                break;

            // error
            case 3:
                // The error arrives as a String and is wrapped in a new Exception, so only its
                // message reaches onError.
                String error = (String) intent.getSerializableExtra("errorException");
                onError(uploadId, new Exception(error));
                break;

            // in progress
            case 1:
                onProgress(uploadId, intent.getIntExtra("progress", 0));
                // When the total extra is absent it defaults to 1 rather than 0, so a subclass
                // dividing by totalBytes gets no zero divisor in that case.
                onUploadProgress(uploadId, intent.getLongExtra("progressUploadedBytes", 0),
                        intent.getLongExtra("progressTotalBytes", 1));
                break;

            default:
                break;
        }
    }

    public void onProgress(String uploadId, int progress) {
        // your implementation here
    }

    public void onUploadProgress(String uploadId, long uploadedBytes, long totalBytes) {
        // your implementation here
    }

    public void onError(String uploadId, Exception exception) {
        // your implementation here
    }

    public void onUploadCompleted(String uploadId, int uploadType) {
        // your implementation here
    }

}
