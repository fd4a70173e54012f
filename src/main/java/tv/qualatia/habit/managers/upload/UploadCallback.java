package tv.qualatia.habit.managers.upload;

/**
 * Handed to UploadService.init in App.onCreate.
 */
public class UploadCallback {
}
