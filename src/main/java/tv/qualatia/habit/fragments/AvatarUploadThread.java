/*
 * Runs the avatar upload on a separate thread and uses the fragment as shared state in both
 * directions. It reads selectedAvatarPath when the thread starts and writes uploadedAvatarUrl only
 * after a successful check or upload.
 */
package tv.qualatia.habit.fragments;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import tv.qualatia.habit.api.models.objs.MyUploadFileObj;
import tv.qualatia.habit.oss.OssUploader;
import tv.qualatia.habit.oss.uploadservice.UploadFileObj;

/**
 * Uploads fragment.selectedAvatarPath off the main thread, then stores the object key on the fragment.
 */
class AvatarUploadThread extends Thread {

    /**
     * Both the input path and the resulting key live on this fragment, so the path must be set
     * before start is called.
     */
    final UserProfileFragment fragment;
    final OssUploader uploader;

    AvatarUploadThread(UserProfileFragment fragment,
                       OssUploader uploader) {
        this.fragment = fragment;
        this.uploader = uploader;
    }

    @Override
    public void run() {
        // The outer catch swallows any other exception, such as one thrown while building
        // MyUploadFileObj, so the thread ends without setting a result.
        try {
            UploadFileObj uploadFileObj = new MyUploadFileObj(fragment.selectedAvatarPath);
            try {
                // Upload only when the object is not stored yet
                if (!uploader.doesObjectExist(uploadFileObj.getObjectKey())) {
                    uploader.upload(uploadFileObj.getObjectKey(),
                            uploadFileObj.getFinalUploadFile().getAbsolutePath());
                }
                // The key is stored even when the object already existed, so picking the same file
                // again still sets uploadedAvatarUrl.
                fragment.uploadedAvatarUrl = uploadFileObj.getObjectKey();
            } catch (ServiceException | ClientException e) {
                // OSS service and client failures are only printed, which leaves uploadedAvatarUrl
                // at whatever value it held before.
                e.printStackTrace();
            }
        } catch (Exception ignore) {}
    }
}
