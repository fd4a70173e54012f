package tv.qualatia.habit.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import tv.qualatia.habit.api.models.objs.ImgObj;

/**
 * Page adapter that creates a new ImageView for each page, adds it to the container and loads the
 * ImgObj URL into it center-cropped with Glide. The ImageView itself is the page key, so
 * isViewFromObject compares by identity and destroyItem removes that same view.
 */
public class ImagePagerAdapter extends PagerAdapter {
	Context context;
    List<ImgObj> images;

	public ImagePagerAdapter(Context context,  List<ImgObj> images){
		this.context = context;
		this.images = images;
	}
	@Override
	public int getCount() {
		
		return images.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View)object);
	}

	@Override
	public Object instantiateItem(ViewGroup view, int position) {
		ImageView imageView = new ImageView(context);

		view.addView(imageView);
        Glide.with(context).load(images.get(position).getUrl()).centerCrop().into(imageView);
		return imageView;
	}

}
