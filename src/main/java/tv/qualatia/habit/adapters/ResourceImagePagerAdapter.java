package tv.qualatia.habit.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Page adapter over an array of drawable resource ids. Each page is a new ImageView added to the
 * container, with Glide loading the resource unscaled and centered. The view also serves as the
 * page key, matched by identity and removed in destroyItem.
 */
public class ResourceImagePagerAdapter extends PagerAdapter {
	Context context;
    int[] resourceIds;

	public ResourceImagePagerAdapter(Context context,  int[] images){
		this.context = context;
		this.resourceIds = images;
	}
	@Override
	public int getCount() {

		return resourceIds.length;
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
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        Glide.with(context).load(resourceIds[position]).into(imageView);
		return imageView;
	}

}
