/*
 * Decodes the image at path, scaled to the given width and height, for display in a zoomable
 * PhotoView. Before the background decode, the progress bar is shown in place of the view only
 * when ImageUtils.readPictureDegree reports a non-zero value. Afterwards the progress bar is
 * hidden and the view shown, whatever the result. A decoded bitmap is cached under path; a null
 * result shows the signin_local_gallry drawable instead.
 */
package tv.qualatia.habit.chat.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import com.easemob.util.ImageUtils;

import tv.qualatia.habit.R;
import tv.qualatia.habit.chat.utils.ImageCache;
import uk.co.senab.photoview.PhotoView;

public class PhotoLoadTask extends AsyncTask {

    private Context context;
    private String path;
    private PhotoView photoView;
    private ProgressBar progressBar;

    private int width;
    private int height;

    public PhotoLoadTask(Context context, String path,
                         PhotoView photoView, ProgressBar progressBar,
                         int width, int height) {
        this.context = context;
        this.path = path;
        this.photoView = photoView;
        this.progressBar = progressBar;
        this.width = width;
        this.height = height;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // With a degree of 0, the view stays visible and no progress bar appears during decoding.
        if (ImageUtils.readPictureDegree(path) != 0) {
            progressBar.setVisibility(View.VISIBLE);
            photoView.setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            photoView.setVisibility(View.VISIBLE);
        }
    }

    protected Bitmap decodeImage(Void... params) {
        // The width and height bound the decode. For example, a 4000x3000 photo with 1080x1920
        // requested is decoded at a reduced size instead of at full resolution.
        return ImageUtils.decodeScaleImage(path, width, height);
    }

    @Override
    protected void onPostExecute(Object o) {
        Bitmap bitmap = (Bitmap) o;
        displayBitmap(bitmap);
    }

    protected void displayBitmap(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        progressBar.setVisibility(View.INVISIBLE);
        photoView.setVisibility(View.VISIBLE);

        if (bitmap != null) {
            ImageCache.getInstance().putBitmap(path, bitmap);
        } else {
            // The fallback drawable is not cached, so a later load of the same path tries the
            // decode again.
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.signin_local_gallry);
        }
        photoView.setImageBitmap(bitmap);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // Any arguments passed to execute() are ignored. The path and size come from the
        // constructor.
        return decodeImage();
    }

}
