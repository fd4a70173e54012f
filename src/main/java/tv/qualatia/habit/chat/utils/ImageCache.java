/*
 * Process-wide in-memory bitmap cache: a lazily created singleton wrapping a BitmapLruCache capped
 * at one eighth of the VM's maximum heap, measured in bytes.
 */
package tv.qualatia.habit.chat.utils;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * 图片的内存缓存（单例）
 *
 */

public class ImageCache {

    private static ImageCache instance = null;

    private ImageCache(){
        cache =  new BitmapLruCache(this, (int) (Runtime.getRuntime().maxMemory()/8));
    }

    /**
     * synchronized so concurrent first calls cannot create two instances.
     */
    public synchronized static ImageCache getInstance(){
        if(instance == null){
            instance = new ImageCache();
        }
        return instance;
    }

    private LruCache<String, Bitmap> cache = null;

    /**
     * Returns the bitmap previously stored under key, or null if there was none.
     */
    public Bitmap putBitmap(String key, Bitmap bitmap){
        return cache.put(key, bitmap);
    }

    public Bitmap getBitmap(String key){
        return cache.get(key);
    }

}
