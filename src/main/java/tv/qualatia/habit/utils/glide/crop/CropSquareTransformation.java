package tv.qualatia.habit.utils.glide.crop;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.g_2;
import com.bumptech.glide.load.b.a.c_2;
import com.bumptech.glide.load.b.k;
import com.bumptech.glide.load.g;

public class CropSquareTransformation implements g<Bitmap> {

    private c_2 pool;
    private int offsetX;
    private int offsetY;

    public CropSquareTransformation(Context context) {
        this(g_2.a(context).a());
    }

    public CropSquareTransformation(c_2 pool) {
        this.pool = pool;
    }

    @Override
    public k<Bitmap> a(k<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.b();

        // The square side is the shorter edge, centred on the longer one. For 400x300, size is
        // 300, offsetX 50 and offsetY 0.
        int size = Math.min(source.getWidth(), source.getHeight());
        offsetX = (source.getWidth() - size) / 2;
        offsetY = (source.getHeight() - size) / 2;

        // getConfig() can return null, so ARGB_8888 is used instead.
        Bitmap.Config config =
                source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap bitmap = pool.a(offsetX, offsetY, config);
        if (bitmap == null) {
            // Copies the centred size-by-size square out of the source.
            bitmap = Bitmap.createBitmap(source, offsetX, offsetY, size, size);
        }

        return com.bumptech.glide.load.resource.bitmap.c_2.a(bitmap, pool);
    }

    @Override
    public String a() {
        // Reads the offsets of the most recent call to a(...).
        return "CropSquareTransformation(width=" + offsetX + ", height=" + offsetY + ")";
    }
}
