/*
 * LRU cache of bitmaps whose capacity counts bytes, not entries: each bitmap weighs rowBytes times
 * height, e.g. 400 bytes per row × 100 rows = 40,000.
 */
package tv.qualatia.habit.chat.utils;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

class BitmapLruCache extends LruCache<String, Bitmap> {

    final ImageCache owner;
    BitmapLruCache(ImageCache owner, int maxSize) {
        super(maxSize);
        this.owner  = owner;
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return bitmapSize(key, value);
    }

    protected int bitmapSize(String key, Bitmap value){
        return value.getRowBytes() * value.getHeight();
    }
}
