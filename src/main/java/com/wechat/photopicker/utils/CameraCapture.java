/*
 * createCaptureIntent makes a timestamped file in the app's external pictures directory, keeps its
 * path and returns a camera intent aimed at that file. Once the camera returns,
 * handleCaptureResult asks the media scanner to index the file. Both later methods use the path
 * stored by the most recent createCaptureIntent.
 */
package com.wechat.photopicker.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Takes a photo with the camera app into a new file under the pictures directory, and makes the
 * taken photo known to the gallery.
 */
public class CameraCapture {

    private final Context context;
    private String capturedPhotoPath;

    public CameraCapture(Context context) {
        this.context = context;
    }

    public Intent createCaptureIntent() throws IOException {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Fails when there is no external storage directory, or when the directory is missing and
        // cannot be created.
        if (dir == null || !dir.exists() && !dir.mkdirs()) {
            throw new IOException("no pictures directory");
        }
        // Names have second precision, so two captures in the same second share a file name.
        File photo = new File(dir, "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg");
        capturedPhotoPath = photo.getAbsolutePath();
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
    }

    public void handleCaptureResult() {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(capturedPhotoPath))));
    }

    public String getCapturedPhotoPath() {
        return capturedPhotoPath;
    }
}
