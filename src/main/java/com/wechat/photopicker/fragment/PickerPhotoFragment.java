/*
 * Lets the user browse device photos by folder in a three-column grid, take a new photo, and
 * preview photos in the big image screen. A single folders list is filled asynchronously by
 * PhotoLoader through FolderLoadListener. That list is shared by the grid adapter and the folder
 * popup's adapter. The package-visible fields are read and written by the small listener classes
 * beside it. The camera listener starts capture with request code 1, and onActivityResult adds the
 * result to the first folder.
 */
package com.wechat.photopicker.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ListView;

import com.wechat.photopicker.adapter.FolderAdapter;
import com.wechat.photopicker.adapter.PhotoGridAdapter;
import com.wechat.photopicker.entity.PhotoEntry;
import com.wechat.photopicker.entity.PhotoFolder;
import com.wechat.photopicker.utils.CameraCapture;
import com.wechat.photopicker.utils.PhotoLoader;
import com.wechat.photopicker.utils.IntentUtils.BigImageShowIntent;

import java.util.ArrayList;
import java.util.List;

import tv.qualatia.habit.R;

/**
 * @function 照片选择器
 * 
 */
public class PickerPhotoFragment extends Fragment implements View.OnClickListener {
	private View rootView;
	Button folderButton;
	private Button previewButton;
	private RecyclerView photoList;
	ListView folderList;
	FolderAdapter folderAdapter;
	PhotoGridAdapter photoAdapter;
	ListPopupWindow folderPopup;
	CameraCapture cameraHelper;
	List<PhotoFolder> folders;
	private PhotoLoader photoLoader;
	int scrollPosition = 0;
	int scrollOffset = 0;
	private int remainingCount;

	public PickerPhotoFragment() {
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// How many more photos may be selected, from a cap of 9; for example, 3 already selected
		// gives 6, and a missing extra gives 9.
		remainingCount = 9 - getActivity().getIntent().getIntExtra("SELECTED_PHOTO_SIZE", 0);
		folders = new ArrayList<PhotoFolder>();
		cameraHelper = new CameraCapture(getActivity());

		// Loading is asynchronous; FolderLoadListener later fills folders and refreshes both
		// adapters.
		PhotoLoader.loadPhotoFolders(getActivity(), savedInstanceState, new FolderLoadListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Keeps fields such as folders and the folder scroll place across configuration changes.
		setRetainInstance(true);
		rootView = inflater.inflate(R.layout.fragment_picker_photo, container, false);

		folderButton = (Button) rootView.findViewById(R.id.bt_directory);
		folderButton.setOnClickListener(this);
		previewButton = (Button) rootView.findViewById(R.id.bt_preview);
		previewButton.setOnClickListener(this);

		photoList = (RecyclerView) rootView.findViewById(R.id.rv_photos);
		// Both adapters share the folders list, so changes to it show after notifyDataSetChanged.
		folderAdapter = new FolderAdapter(folders, getActivity());
		// remainingCount passes the selection limit on to the grid adapter.
		photoAdapter = new PhotoGridAdapter(folders, getActivity(), remainingCount);
		StaggeredGridLayoutManager sglm = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
		sglm.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
		photoList.setLayoutManager(sglm);
		photoList.setItemAnimator(new DefaultItemAnimator());
		photoList.setAdapter(photoAdapter);

		// FolderPopUpWindow
		folderPopup = new ListPopupWindow(getActivity());
		folderPopup.setAnchorView(folderButton);
		folderPopup.setWidth(LayoutParams.MATCH_PARENT);
		folderPopup.setModal(true);
		folderPopup.setDropDownGravity(Gravity.BOTTOM);
		folderPopup.setAnimationStyle(R.style.Animation_AppCompat_DropDownUp);
		folderPopup.setAdapter(folderAdapter);
		folderPopup.setOnItemClickListener(new FolderItemClickListener(this));

		// Camera and photo clicks in the grid are routed to listeners that call back into this
		// fragment.
		photoAdapter.setOnCameraClickListener(new CameraClickListener(this));
		photoAdapter.setOnPhotoClickListener(new PhotoItemClickListener(this));

		return rootView;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			cameraHelper.handleCaptureResult();
			// Skipped when folders have not loaded yet, since there is then no first folder to add
			// to.
			if (folders.size() > 0) {
				String path = cameraHelper.getCapturedPhotoPath();
				PhotoFolder curFolder = folders.get(0);
				// The new photo goes at the front of the first folder, with the path's hash as its
				// id, which is what PhotoEntry equality compares.
				curFolder.getPhotos().add(0, new PhotoEntry(path.hashCode(), path));
				curFolder.setCover(path);
				photoAdapter.notifyDataSetChanged();
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener
	 */
	@Override
	public void onClick(View view) {
		// Directory Button Click
		switch (view.getId()) {
		case R.id.bt_directory:
			// The directory button toggles the popup, so a second tap closes it.
			if (folderPopup.isShowing()) {
				folderPopup.dismiss();
			} else if (!getActivity().isFinishing()) {
				// Popup height is 80% of the fragment's root view; for example, a 1000 px root
				// gives 800 px.
				folderPopup.setHeight(Math.round(rootView.getHeight() * 0.8f));
				folderPopup.show();
				if (folderPopup.isShowing()) {
					// The popup's ListView is available only after show, so the scroll place saved
					// by FolderScrollListener is applied here.
					folderList = folderPopup.getListView();
					folderList.setSelectionFromTop(scrollPosition, scrollOffset);
				}
				folderList.setOnScrollListener(new FolderScrollListener(this));
			}
			break;
		case R.id.bt_preview:
			BigImageShowIntent intent = new BigImageShowIntent(getActivity());
			// Preview shows only the selected photos, not the whole folder.
			intent.setPhotoPaths(photoAdapter.getSelectedPhotoPaths());
			startActivity(intent);
			break;
		}
	}

	/**
	 * @return PhotoGridAdapter
	 */
	public PhotoGridAdapter getPhotoAdapter() {
		return photoAdapter;
	}

}
