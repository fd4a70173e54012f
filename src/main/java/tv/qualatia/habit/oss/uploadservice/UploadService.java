package tv.qualatia.habit.oss.uploadservice;

import tv.qualatia.habit.managers.upload.UploadCallback;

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
}
