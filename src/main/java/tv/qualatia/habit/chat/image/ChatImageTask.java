package tv.qualatia.habit.chat.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.easemob.chat.EMMessage;
import com.easemob.util.ImageUtils;

import java.io.File;

import tv.qualatia.habit.chat.utils.CommonUtils;
import tv.qualatia.habit.chat.utils.ImageCache;

public class ChatImageTask extends AsyncTask {

    private ImageView imageView = null;
    String filePath = null;
    String remotePath = null;
    EMMessage message = null;
    EMMessage.ChatType chatType;
    Activity activity;

    @Override
    protected Object doInBackground(Object[] params) {
        return loadImage(params);
    }

    /**
     * Used as the ImageCache key and as the view tag, and checked by BigImageClickListener to tell
     * whether loading has happened.
     */
    String thumbnailPath = null;

    /**
     * params must be, in order: thumbnail path, file path, remote path, chat type, image view,
     * activity, message; a mismatch throws ClassCastException.
     */
    protected Bitmap loadImage(Object... params) {

        thumbnailPath = (String) params[0];
        filePath = (String) params[1];
        remotePath = (String) params[2];
        chatType = (EMMessage.ChatType) params[3];
        imageView = (ImageView) params[4];
        activity = (Activity) params[5];
        message = (EMMessage) params[6];

        // If the thumbnail file exists, it is decoded. If it is missing, a sent message falls back
        // to its local original file. A received message with no thumbnail yields null.
        File file = new File(thumbnailPath);
        if (file.exists()) {
            // The image is decoded scaled toward 160x160, which limits thumbnail memory whatever
            // the source size.
            Bitmap bitmap = ImageUtils.decodeScaleImage(thumbnailPath, 160, 160);
            if (bitmap != null) {
                return bitmap;
            } else {
                return null;
            }
        } else if (message.direct == EMMessage.Direct.SEND) {
            return ImageUtils.decodeScaleImage(filePath, 160, 160);
        } else {
            return null;
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Object o) {
        Bitmap bitmap = (Bitmap) o;
        // onPostExecute runs on the main thread, where the ImageView can be updated.
        displayBitmap(bitmap);
    }

    protected void displayBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            ImageCache.getInstance().putBitmap(thumbnailPath, bitmap);
            imageView.setClickable(true);
            imageView.setTag(thumbnailPath);
            imageView.setOnClickListener(new BigImageClickListener(this));
        } else {
            // Only messages whose status is FAIL are fetched again, so a null bitmap for any other
            // message is simply not shown.
            if (message.status == EMMessage.Status.FAIL) {
                if (CommonUtils.isNetworkAvailable(activity)) {
                    new Thread(new FetchMessageRunnable(this)).start();
                }
            }
        }
    }
}
