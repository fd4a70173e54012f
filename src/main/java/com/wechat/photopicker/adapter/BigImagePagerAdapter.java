/*
 * Pager adapter that gives each path its own ImageView, which Glide loads and scales to fit inside
 * the page.
 */
package com.wechat.photopicker.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * One page per photo (a local path or a URL), shown whole.
 */
public class BigImagePagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<String> paths;

    public BigImagePagerAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so a match is by identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        container.addView(imageView);
        Glide.with(context).load(paths.get(position)).fitCenter().into(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added, so a page's view lives only while the
        // pager keeps that page.
        container.removeView((View) object);
    }
}
