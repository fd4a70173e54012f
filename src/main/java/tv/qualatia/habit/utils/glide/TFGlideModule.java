/*
 * Configures Glide at startup so cached images are written to the app's external cache directory,
 * and view targets keep their requests under a dedicated tag id, leaving each view's plain setTag
 * free.
 */
package tv.qualatia.habit.utils.glide;

import android.content.Context;

import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.ExternalCacheDiskCacheFactory;

import tv.qualatia.habit.R;

public class TFGlideModule implements GlideModule {

    @Override
    public void registerComponents(Context context, Glide glide) {

    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDiskCache(new ExternalCacheDiskCacheFactory(context));
        ViewTarget.setTagId(R.id.glide_tag_id);
    }
}
