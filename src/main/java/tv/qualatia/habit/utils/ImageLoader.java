package tv.qualatia.habit.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image URL or file path into an ImageView through Glide, with the application context
 * given to init, so a load does not depend on the screen that started it.
 */
public class ImageLoader {
    private static Context context;

    public static void init(Context context) {
        ImageLoader.context = context.getApplicationContext();
    }

    public static void load(String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void display(String url, ImageView imageView) {
        load(url, imageView);
    }

    public static void displayImage(String url, ImageView imageView) {
        load(url, imageView);
    }

    public static void loadImage(String url, ImageView imageView) {
        load(url, imageView);
    }
}
