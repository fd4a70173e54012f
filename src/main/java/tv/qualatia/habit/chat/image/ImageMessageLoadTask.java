/*
 * Decodes a message's local image at 120x120 in the background and shows it in an ImageView. A
 * shown image is cached under filePath, tagged with that path and given an
 * ImageMessageClickListener. When nothing is decoded and the message either failed or was
 * received, a FetchMessageTask is started if the network is available. That task refreshes the
 * adapter passed in here.
 */
package tv.qualatia.habit.chat.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.easemob.chat.EMMessage;
import com.easemob.util.ImageUtils;

import java.io.File;

import tv.qualatia.habit.chat.utils.CommonUtils;
import tv.qualatia.habit.chat.utils.ImageCache;

public class ImageMessageLoadTask extends AsyncTask {

    private ImageView imageView = null;
    String filePath = null;
    String remotePath = null;
    EMMessage message;
    BaseAdapter adapter;
    Activity activity;

    @Override
    protected Object doInBackground(Object[] params) {
        return loadImage(params);
    }

    /**
     * Expected execute() arguments, in order: file path, remote path, ImageView, Activity,
     * message, adapter. A wrong type or order throws ClassCastException.
     */
    protected Bitmap loadImage(Object... params) {
        filePath = (String) params[0];
        remotePath = (String) params[1];
        imageView = (ImageView) params[2];
        activity = (Activity) params[3];
        message = (EMMessage) params[4];
        adapter = (BaseAdapter) params[5];

        // A missing local file returns null without decoding. For a received message,
        // displayBitmap then starts a fetch.
        File file = new File(filePath);
        if (file.exists()) {
            Bitmap bitmap = ImageUtils.decodeScaleImage(filePath, 120, 120);
            if (bitmap != null) {
                return bitmap;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Object o) {
        Bitmap bitmap = (Bitmap) o;
        displayBitmap(bitmap);
    }

    protected void displayBitmap(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            ImageCache.getInstance().putBitmap(filePath, bitmap);

            // 显示图片的点击事件
            imageView.setClickable(true);
            imageView.setTag(filePath);
            imageView.setOnClickListener(new ImageMessageClickListener(this));
        } else {
            // Any received message without a bitmap qualifies, for example one whose file has not
            // been downloaded yet. Sent messages qualify only when their status is FAIL.
            if (message.status == EMMessage.Status.FAIL || message.direct == EMMessage.Direct.RECEIVE) {
                if (CommonUtils.isNetworkAvailable(activity)) {
                    new FetchMessageTask(this).execute();
                }
            }
        }
    }
}
