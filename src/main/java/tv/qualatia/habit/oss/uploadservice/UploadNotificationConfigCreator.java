/*
 * Parcelable creator for UploadNotificationConfig. It rebuilds a config through the config's
 * Parcel constructor and allocates typed arrays. The two Parcelable methods delegate to
 * createConfig and createConfigArray.
 */
package tv.qualatia.habit.oss.uploadservice;

import android.os.Parcel;
import android.os.Parcelable;

final class UploadNotificationConfigCreator implements Parcelable.Creator<UploadNotificationConfig> {

    @Override
    public UploadNotificationConfig createFromParcel(Parcel in) {
        return createConfig(in);
    }

    @Override
    public UploadNotificationConfig[] newArray(int size) {
        return createConfigArray(size);
    }

    public UploadNotificationConfig createConfig(final Parcel in) {
        return new UploadNotificationConfig(in);
    }

    public UploadNotificationConfig[] createConfigArray(int size) {
        // Every element of the new array starts out null.
        return new UploadNotificationConfig[size];
    }

}
