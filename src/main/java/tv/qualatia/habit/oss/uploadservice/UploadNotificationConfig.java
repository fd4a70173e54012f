/*
 * Holds the icon and texts of the upload notification as an immutable Parcelable that travels
 * inside an UploadRecord. UploadService reads it to build the progress, completed and error
 * notifications, and to decide whether to remove the notification on success.
 */
package tv.qualatia.habit.oss.uploadservice;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the upload notification shows: its icon, title and the texts while uploading, when done
 * and on failure; autoClearOnSuccess removes it once the upload is done.
 */
public class UploadNotificationConfig implements Parcelable {

    /**
     * The Parcelable mechanism looks up this static CREATOR field to rebuild instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<UploadNotificationConfig> CREATOR = new UploadNotificationConfigCreator();

    private final int iconResourceID;
    private final String title;
    private final String inProgress;
    private final String completed;
    private final String error;
    private final boolean autoClearOnSuccess;

    public UploadNotificationConfig(int iconResourceID, String title, String inProgress, String completed,
                                    String error, boolean autoClearOnSuccess) {
        this.iconResourceID = iconResourceID;
        this.title = title;
        this.inProgress = inProgress;
        this.completed = completed;
        this.error = error;
        this.autoClearOnSuccess = autoClearOnSuccess;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them: an int, four strings, then a
     * byte. Changing one side without the other shifts every later field.
     */
    UploadNotificationConfig(Parcel in) {
        iconResourceID = in.readInt();
        title = in.readString();
        inProgress = in.readString();
        completed = in.readString();
        error = in.readString();
        // Any byte other than 1 reads as false; writeToParcel only ever writes 0 or 1.
        autoClearOnSuccess = in.readByte() == 1;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(iconResourceID);
        parcel.writeString(title);
        parcel.writeString(inProgress);
        parcel.writeString(completed);
        parcel.writeString(error);
        parcel.writeByte((byte) (autoClearOnSuccess ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 because the contents hold no file descriptors.
        return 0;
    }

    public int getIconResourceID() {
        return iconResourceID;
    }

    public String getTitle() {
        return title;
    }

    public String getInProgress() {
        return inProgress;
    }

    public String getCompleted() {
        return completed;
    }

    public String getError() {
        return error;
    }

    public boolean isAutoClearOnSuccess() {
        return autoClearOnSuccess;
    }
}
