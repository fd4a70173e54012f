/*
 * Shows the photos whose paths come in the hosting activity's intent as a swipeable pager, opening
 * at the given position, and offers a save menu item. The paths are read once in onCreate and
 * handed to the pager adapter in onCreateView. The pager's current page then picks which path the
 * save action downloads on a background thread.
 */
package com.wechat.photopicker.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import com.wechat.photopicker.adapter.BigImagePagerAdapter;

import tv.qualatia.habit.R;

/**
 * @function 大图页面fragment
 *
 */
public class BigImageFragment extends Fragment {
	private ViewPager pager;
	private List<String> paths;
	private BigImagePagerAdapter adapter;
	private int position;

	public BigImageFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 根据intent,显示对应的图片，位置默认为0
		@SuppressWarnings("null")
		Intent intent = getActivity().getIntent();
		paths = intent.getStringArrayListExtra("PHOTO_PATHS");
		position = intent.getIntExtra("SELECTOR_POSITION", 0);
		// Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
		// fragment.
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.viewpage_big_image_show, container, false);
		pager = (ViewPager) rootView.findViewById(R.id.vp_big_image);

		// With no paths, the pager is given a null adapter and shows nothing, and save does nothing.
		if (paths != null && 0 < paths.size()) {
			adapter = new BigImagePagerAdapter(getActivity(), paths);
		}
		pager.setAdapter(adapter);
		pager.setCurrentItem(position);

		return rootView;
	}

	/*
	 * ACTION_BAR
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_fragment_bigimage, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	/*
	 * ITEM_ID: save
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.save && adapter != null) {
			// The pager's page index is also the index into paths, since the adapter was built
			// from the same list; for example, page 2 saves paths.get(2).
			int position = pager.getCurrentItem();
			String path = paths.get(position);
			// Runs off the UI thread because SaveImageTask opens and decodes the image.
			new Thread(new SaveImageTask(this, path)).start();
		}

		return super.onOptionsItemSelected(item);
	}

}
