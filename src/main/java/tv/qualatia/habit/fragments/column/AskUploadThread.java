/*
 * Uploads one local file on its own thread. It derives an object key from the path, uploads the
 * file only when storage has no object with that key yet, and then writes the key into the
 * fragment's category field from this background thread.
 */
package tv.qualatia.habit.fragments.column;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import tv.qualatia.habit.api.models.objs.MyUploadFileObj;
import tv.qualatia.habit.oss.OssUploader;
import tv.qualatia.habit.oss.uploadservice.UploadFileObj;

 class AskUploadThread extends Thread {
     final AskFragment fragment;
     final String filePath;
     final OssUploader storage;

     AskUploadThread(AskFragment fragment, String filePath, OssUploader storage) {
         this.fragment = fragment;
         this.filePath = filePath;
         this.storage = storage;
     }

     // Uploads the file unless it is already stored, then hands its key to the fragment.
     @Override
    public void run() {
        try {
            UploadFileObj uploadObj = new MyUploadFileObj(this.filePath);
            try {
                // Checking first means a file whose key already exists skips the transfer but
                // still sets category.
                if (!this.storage.doesObjectExist(uploadObj.getObjectKey())) {
                    this.storage.upload(uploadObj.getObjectKey(), uploadObj.getFinalUploadFile().getAbsolutePath());
                }
                fragment.category = uploadObj.getObjectKey();
            } catch (ServiceException | ClientException e) {
                e.printStackTrace();
            }
        } catch (Exception e2) {
        }
    }
}
