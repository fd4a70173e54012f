/*
 * Lets the user write a question with a title, a description and an optional picture, then posts
 * it. Tapping the add-photo row or the preview opens a one-photo picker. onActivityResult
 * compresses each returned path into a cache file, starts an upload thread for it and shows the
 * first pick with Glide in place of the add row. The finish menu item runs submitRecord, which
 * checks both text fields and posts content, category and title on an I/O thread, closing the
 * activity on success. Each upload thread is handed this fragment, and submitRecord sends whatever
 * category holds when it runs.
 */
package tv.qualatia.habit.fragments.column;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.wechat.photopicker.PickerOnePhotoActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.api.models.base.BaseResponse;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.oss.OssUploader;
import tv.qualatia.habit.utils.ImageLoader;
import tv.qualatia.habit.utils.ImageUtils;
import tv.qualatia.habit.views.NoScrollGridView;

/**
 * 提问
 */

public class AskFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.ll_add_photo)
    LinearLayout llAddPhoto;
    @Bind(R.id.gv_grid_view)
    NoScrollGridView gvGridView;
    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.et_desc)
    EditText etDesc;
    @Bind(R.id.imageview)
    ImageView imageView;
    private PhotoGridAdapter photoAdapter;
    /**
     * Collects every path returned across all picks, and a path picked twice counts once. A
     * non-empty set is what switches the add row to the preview.
     */
    private HashSet<String> selectedPhotoSet = new HashSet<>();
    /**
     * Holds only the list from the latest pick. Its first entry is the image the preview shows.
     */
    private List<String> selectedPhotos;
    /**
     * The object key of the uploaded picture, set by AskUploadThread; sent as the imgUrl.
     */
    String category = "";

    public static Fragment newInstance() {
        Fragment fragment = new AskFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is never invoked, and the finish item that
        // triggers submitRecord would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_fragment_record, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.btn_finish:
                submitRecord();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ask, container, false);
        ButterKnife.bind(this, view);

        // The grid and the preview both start hidden, so only the add-photo row shows until a
        // picture comes back.
        gvGridView.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        imageView.setOnClickListener(this);
        llAddPhoto.setOnClickListener(this);
        photoAdapter = new PhotoGridAdapter(inflater);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields through the view binder's unbind, so the fragment keeps no views
        // after its view is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The add row and an existing preview both open the picker, so tapping the preview
            // picks a replacement picture.
            case R.id.ll_add_photo:
            case R.id.imageview:
                launchPicker();
                break;

            default:
                break;
        }
    }

    private void launchPicker() {
        Intent pickerIntent = new Intent(getActivity(), PickerOnePhotoActivity.class);
        // onActivityResult matches on request code 1, so this value and that check must stay
        // equal.
        startActivityForResult(pickerIntent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result for another request code leaves the form unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            for (String path : selectedPhotos) {
                selectedPhotoSet.add(path);
                // The copy is named after the current time in milliseconds.
                String selectImgName = System.currentTimeMillis() + ".jpg";
                File pictureCache = new File(ImageUtils.getCacheDirPath(getActivity()) + "/picture");
                // mkdirs creates the picture folder, and any missing parents, the first time it is
                // needed.
                if (!pictureCache.exists()) pictureCache.mkdirs();

                File selectedImageFile = new File(pictureCache, selectImgName);
                String selectImagePath = selectedImageFile.toString();

                try {
                    ImageUtils imageUtils = ImageUtils.getInstance();
                    imageUtils.compressImage(path, selectImagePath, 100, false);
                } catch (IOException e) {
                    Log.e(TAG, "IOException:");
                }
                // The upload takes the compressed cache copy's path, not the path the picker
                // returned.
                uploadPhoto(selectImagePath);
            }

            // The test uses the accumulated set, so once any pick has arrived the preview stays
            // visible. Glide shows the original picked path, not the compressed copy.
            if (selectedPhotoSet.size() > 0) {
                llAddPhoto.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                //用图片加载框架显示
                Glide.with(getActivity()).load(selectedPhotos.get(0)).into(imageView);
            }

        }
    }

    private void uploadPhoto(String selectImagePath) {
        // An empty path starts no upload. Each non-empty path gets its own thread.
        if (!TextUtils.isEmpty(selectImagePath)) {
            OssUploader ossUploader = OssUploader.getInstance(getActivity());
            AskUploadThread uploadThread = new AskUploadThread(this, selectImagePath, ossUploader);
            uploadThread.start();
        }
    }

    private void submitRecord() {
        String content = etDesc.getText().toString();
        String title = etTitle.getText().toString();
        // The description is checked before the title, so when both are empty only the content
        // message appears.
        if (content.length() < 1) {
            Toast.makeText(getActivity(), "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (title.length() < 1) {
            Toast.makeText(getActivity(), "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The picture goes as the object key its upload left in category ("" without one).
        addSubscription(apiService.postRecord(content, category, title)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        this::onPostSucceeded,
                        this::onPostFailed)
        );
    }

    /**
     * observeOn runs this on the main thread, where the toast and finish() are allowed. Finishing
     * the host activity closes the question screen.
     */
    void onPostSucceeded(BaseResponse baseResponse) {
        Log.d(TAG, "postRecord: post ok");
        Toast.makeText(getActivity(), "提问成功", Toast.LENGTH_SHORT).show();
        getActivity().finish();
    }

    /**
     * A failure is only logged. The typed text stays in place, so the finish item can be pressed
     * again.
     */
    void onPostFailed(Throwable e) {
        Log.e(TAG, "postRecord: ", e);
    }

    /**
     * Grid adapter with an add tile at position 0 and the photos shifted one place after it. For
     * example, with 2 photos getCount returns 3, and position 2 shows photos.get(1).
     */
    private static class PhotoGridAdapter extends BaseAdapter {

        List<String> photos = new ArrayList<>();
        private LayoutInflater inflater;

        public PhotoGridAdapter(LayoutInflater inflater) {
            this.inflater = inflater;
        }

        @Override
        public int getCount() {
            // 多一个 添加的item
            return photos.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getItemViewType(int position) {
            // Type 1 marks the add tile and type 2 a photo. getView branches on this same value.
            if (position == 0) {
                return 1;
            } else {
                return 2;
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            if (getItemViewType(position) == 1) {
                view = inflater.inflate(R.layout.item_record_add_photo, parent, false);
            } else {
                view = inflater.inflate(R.layout.item_record_photo, parent, false);
                ImageView ivGrid = (ImageView) view.findViewById(R.id.iv_cover);
                // Subtracting 1 undoes the add tile's offset, so position 1 maps to the first
                // photo.
                ImageLoader.display(photos.get(position - 1), ivGrid);
            }
            return view;
        }
    }

}
