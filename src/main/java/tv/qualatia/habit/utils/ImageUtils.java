/*
 * Reads image dimensions and EXIF orientation, downsamples large files so they decode near
 * 1080×720, and re-encodes bitmaps as JPEG under a size limit. compressImage chains
 * decodeSampledBitmap into saveCompressed and may then delete the source, while the other helpers
 * stand alone. The lazily created shared instance is not needed by the static methods.
 */
package tv.qualatia.habit.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.ExifInterface;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
    private static ImageUtils instance;
    final int threadCount;

    final int maxCacheBytes = 16000000;
    final int maxFileCount = 500;

    public ImageUtils() {
        // Worker count is 1.5 times the processor count, rounded: 4 cores give 6, and 3 cores give
        // 4.5, which rounds to 5.
        this.threadCount = (int) Math.round(Runtime.getRuntime().availableProcessors() * 1.5d);
    }

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static ImageUtils getInstance() {
        if(instance == null) {
            instance = new ImageUtils();
        }
        return instance;
    }

    public Point getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read, so no pixel memory is allocated and the size comes from
        // outWidth and outHeight.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new Point(options.outWidth, options.outHeight);
    }

    public void saveCompressed(Bitmap bitmap, String path, int maxkb) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality drops in steps of 10 until the JPEG fits or quality reaches 10. With maxkb 100
        // and a 300 KB first encoding, it retries at 90, then 80 and so on, and at 10 it stops
        // even if the result is still too large.
        while (true) {
            int kb = baos.toByteArray().length / 1024;
            if (kb > maxkb && quality > 10){
                // Clearing the stream keeps each size check to a single encoding.
                baos.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            } else {
                break;
            }
        }

        FileOutputStream fos = new FileOutputStream(path);
        fos.write(baos.toByteArray());
        fos.flush();
        fos.close();
    }

    public void compressImage(String urlPath, String path, int maxkb, boolean deleteSrc) throws IOException {
        Bitmap bitmap = decodeSampledBitmap(urlPath, 1080, 720);
        saveCompressed(bitmap, path, maxkb);
        // The source is removed only after saveCompressed returns, so a failed write throws before
        // anything is deleted.
        if (deleteSrc) {
            File file = new File(urlPath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    public int getExifOrientation(String path) {
        int orientation = ExifInterface.ORIENTATION_NORMAL;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            String orientationLabel = exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION);
            // A missing tag yields null, which parseInt rejects with NumberFormatException, so the
            // catch leaves ORIENTATION_NORMAL.
            orientation = Integer.parseInt(orientationLabel);
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
        }
        return orientation;
    }

    public static String getCacheDirPath(Context context) {
        String cacheDir = "";
        String status = Environment.getExternalStorageState();
        // The internal cache directory is returned only while external storage is mounted.
        // Otherwise the empty initial value comes back.
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            File cacheFile = context.getCacheDir();
            cacheDir = cacheFile.getAbsolutePath();
        }
        return cacheDir;
    }

    public static Bitmap decodeSampledBitmap(String filePath, int dstWidth, int dstHeight) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        float srcWidth  = options.outWidth;
        float srcHeight = options.outHeight;

        // Ratios round up, and the larger one wins so that both sides fit. A 4000×3000 source
        // against 1080×720 gives 4 and 5, so inSampleSize is 5. Equal ratios take the else branch
        // and get the same value.
        int inSampleWidth  = (int)Math.ceil(srcWidth / dstWidth);
        int inSampleHeight = (int)Math.ceil(srcHeight / dstHeight);
        options.inSampleSize = 1;

        if (inSampleWidth > 1 || inSampleHeight > 1) {
            if (inSampleWidth > inSampleHeight) {
                options.inSampleSize = inSampleWidth;
            } else {
                options.inSampleSize = inSampleHeight;
            }
        }

        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    public static void saveToSdcard(Bitmap bmp) {
        String name = System.currentTimeMillis() + ".jpg";
        String path = "/mnt/sdcard/habit";
        File file = new File(path);
        if(!file.exists())
            file.mkdirs();

        // Each call writes a new file named by the current time, and write failures are printed
        // and swallowed.
        file = new File(path, name);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
