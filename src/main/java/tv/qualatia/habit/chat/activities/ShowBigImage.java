package tv.qualatia.habit.chat.activities;

import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ProgressBar;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.base.BaseAppCompatActivity;
import tv.qualatia.habit.chat.image.PhotoLoadTask;
import uk.co.senab.photoview.PhotoView;

/**
 * 查看大图: the picture of a chat message, from the local file ("uri") or else the remote path
 * ("remotepath"); a tap closes it.
 */
public class ShowBigImage extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_big_image);
        PhotoView photoView = (PhotoView) findViewById(R.id.image);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.pb_load_local);
        photoView.setOnPhotoTapListener(new PhotoTapDismissListener(this));
        photoView.setOnViewTapListener(new PhotoOutsideTapListener(this));

        Uri uri = getIntent().getParcelableExtra("uri");
        String path = uri != null ? uri.getPath() : getIntent().getStringExtra("remotepath");
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        new PhotoLoadTask(this, path, photoView, progressBar, metrics.widthPixels, metrics.heightPixels)
                .execute(new Void[0]);
    }
}
