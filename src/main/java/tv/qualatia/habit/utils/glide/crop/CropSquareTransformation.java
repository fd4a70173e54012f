/*
 * Crops a bitmap to its centered square, whose side is the shorter of its width and height, as a
 * Glide transformation. Bitmaps are requested from a BitmapPool taken from Glide or passed in, and
 * the result goes back to that pool when released.
 */
package tv.qualatia.habit.utils.glide.crop;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public class CropSquareTransformation implements Transformation<Bitmap> {

    private BitmapPool pool;
    private int offsetX;
    private int offsetY;

    public CropSquareTransformation(Context context) {
        this(Glide.get(context).getBitmapPool());
    }

    public CropSquareTransformation(BitmapPool pool) {
        this.pool = pool;
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();

        // Worked example: a 400x300 source gives size 300, offsetX 50 and offsetY 0, so the crop
        // keeps columns 50 to 349 and every row.
        int size = Math.min(source.getWidth(), source.getHeight());
        offsetX = (source.getWidth() - size) / 2;
        offsetY = (source.getHeight() - size) / 2;

        // Falls back to ARGB_8888 because getConfig can return null for some bitmaps.
        Bitmap.Config config =
                source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap bitmap = pool.get(offsetX, offsetY, config);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(source, offsetX, offsetY, size, size);
        }

        return BitmapResource.obtain(bitmap, pool);
    }

    @Override
    public String getId() {
        // Reads the offsets of the most recent call to transform(...).
        return "CropSquareTransformation(width=" + offsetX + ", height=" + offsetY + ")";
    }
}
