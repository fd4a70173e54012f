/*
 * Shows a screen for writing a record against one habit, with text and optional photos, and posts
 * it. Paths returned by the picker activity gather in selectedPhotos, a set that drops duplicates.
 * The grid adapter's list is rebuilt from that set after each pick and trimmed in step when a
 * photo tile is tapped. The finish menu item posts the text first. Only on a success reply are the
 * photos compressed into the cache directory and handed to the upload service, and then the
 * hosting activity is closed.
 */
package tv.qualatia.habit.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.wechat.photopicker.PickerPhotoActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.App;
import tv.qualatia.habit.R;
import tv.qualatia.habit.api.models.base.BaseResponse;
import tv.qualatia.habit.api.models.objs.HabitObj;
import tv.qualatia.habit.api.models.objs.ImgObj;
import tv.qualatia.habit.api.models.objs.MyUploadFileObj;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.oss.uploadservice.UploadFileObj;
import tv.qualatia.habit.oss.uploadservice.UploadNotificationConfig;
import tv.qualatia.habit.oss.uploadservice.UploadRecord;
import tv.qualatia.habit.oss.uploadservice.UploadService;
import tv.qualatia.habit.utils.ImageLoader;
import tv.qualatia.habit.utils.ImageUtils;
import tv.qualatia.habit.views.NoScrollGridView;

public class RecordFragment extends BaseFragment implements
        View.OnClickListener {

    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.ll_add_photo)
    LinearLayout llAddPhoto;
    @Bind(R.id.gv_grid_view)
    NoScrollGridView gvGridView;

    private PhotoGridAdapter photoAdapter;
    /**
     * Paths picked so far, the source for both the grid and the upload. Picking the same photo
     * twice keeps one copy.
     */
    private HashSet<String> selectedPhotos = new HashSet<>();
    /**
     * Read from the "habit" argument in onCreate. Its id is the one the record is posted under.
     */
    private HabitObj habit;

    public static Fragment newInstance() {
        return new RecordFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Bundle extras = getArguments();
        // getArguments is used without a null check, so the fragment must be given an arguments
        // bundle that holds a "habit" entry.
        habit = (HabitObj) extras.getSerializable("habit");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_fragment_record, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The post returns at once, and its result arrives later in onPostRecordSuccess or
            // onPostRecordError.
            case R.id.btn_finish:
                submitRecord();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_record, container, false);
        ButterKnife.bind(this, view);

        // The grid stays hidden, with the add-photo row in its place, until a pick brings back at
        // least one photo.
        gvGridView.setVisibility(View.INVISIBLE);
        llAddPhoto.setOnClickListener(this);

        // init grid view
        photoAdapter = new PhotoGridAdapter(inflater);
        // Four tiles per row. Tile 0 is always the add button and photos follow from position 1.
        gvGridView.setNumColumns(4);
        gvGridView.setAdapter(photoAdapter);
        gvGridView.setOnItemClickListener(this::onGridItemClick);

        return view;
    }

    final void onGridItemClick(AdapterView parent, View view, int position, long id) {
        // Position 0 is the add tile, and any other position p maps to photo index p - 1. For
        // example, tapping position 2 removes photos.get(1). The set entry is removed first
        // because its path is read from the list entry that the next line removes.
        if (position == 0) {
            openPhotoPicker();
        } else {
            selectedPhotos.remove(photoAdapter.getPhotos().get(position - 1));
            photoAdapter.getPhotos().remove(position - 1);
            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. The post callbacks may still arrive after this, and they touch
        // none of these views.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add_photo:
                openPhotoPicker();
                break;
        }
    }

    private void openPhotoPicker() {
        // Request code 1 ties the picker's reply to the check in onActivityResult.
        startActivityForResult(
                new Intent(getActivity(), PickerPhotoActivity.class),
                1
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Adds to the set rather than replacing it, so each pick extends the selection.
            ArrayList<String> paths = data.getStringArrayListExtra("SELECTED_PHOTOS");
            for (String path : paths) {
                selectedPhotos.add(path);
            }

            // The adapter list is refilled from the whole set in the set's iteration order, so
            // tiles may change places after a pick. If nothing has been picked, the add row and
            // hidden grid stay as they are.
            if (selectedPhotos.size() > 0) {
                llAddPhoto.setVisibility(View.GONE);
                gvGridView.setVisibility(View.VISIBLE);
                photoAdapter.getPhotos().clear();
                photoAdapter.getPhotos().addAll(selectedPhotos);
                photoAdapter.notifyDataSetChanged();
            }
        }
    }

    private void uploadPhotos(String content) {
        if (selectedPhotos.size() == 0) {
            // skip if no photos
            return;
        }

        ArrayList<UploadFileObj> files = new ArrayList<>();
        ArrayList<ImgObj> images = new ArrayList<>();

        for (String selectedPhoto : selectedPhotos) {
            // Each photo gets a file named by the current time in milliseconds, under a picture
            // folder in the cache directory that is created on first use.
            String fileName = System.currentTimeMillis() + ".jpg";
            File outputDir = new File(ImageUtils.getCacheDirPath(App.getInstance()) + "/picture");
            if (!outputDir.exists()) {
                outputDir.mkdirs();
            }
            File file = new File(outputDir, fileName);
            try {
                // Writes a compressed copy of the picked photo into the cache file. On IOException
                // only a log line is written, and the path is still queued.
                ImageUtils.getInstance().compressImage(selectedPhoto, file.toString(), 100, false);
            } catch (IOException e) {
                Log.e(TAG, "IOException:");
            }
            MyUploadFileObj uploadFile = new MyUploadFileObj(file.toString());
            images.add(new ImgObj(uploadFile));
            // The same upload object is added to the list that the service will send.
            files.add(uploadFile);
        }

        // All photos go into one UploadRecord, and UploadService runs it with the app as context,
        // as the screen may be gone by now.
        UploadRecord uploadRecord = new UploadRecord(
                content,
                "记录习惯",
                files,
                new UploadNotificationConfig(
                        R.mipmap.ic_launcher,
                        "记录习惯",
                        "正在上传图片",
                        "完成",
                        "操作失败",
                        true
                )
        );
        uploadRecord.setContext(App.getInstance());
        UploadService.upload(uploadRecord);
    }

    /**
     * Refuses only when both the text and the photos are empty. The screen closes once the record
     * is posted. The request is not ended with the view, so a reply that comes after the user has
     * left still sends the photos.
     */
    private void submitRecord() {
        String content = etContent.getText().toString();

        // record cannot be empty
        if (content.length() < 1 && selectedPhotos.size() < 1) {
            Toast.makeText(getActivity(), "发点文字或图片吧", Toast.LENGTH_SHORT).show();
            return;
        }

        // These three values are always sent as zero for every record.
        long liveStartAt = 0, liveEndAt = 0;
        int isPublic = 0;

        // The request runs on an io thread and its reply is delivered on the main thread, where
        // the callbacks show their toasts.
        apiService.postRecord(content,
                liveStartAt, liveEndAt, isPublic, habit.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        this::onPostRecordSuccess,
                        this::onPostRecordError
                );
    }

    void onPostRecordSuccess(BaseResponse response) {
        // A refusal (e.g. of an ended session) is told in the server's words; the screen stays.
        if (!response.success()) {
            Toast.makeText(App.getInstance(), response.getInfo(), Toast.LENGTH_SHORT).show();
            return;
        }
        Log.d(TAG, "postRecord: post ok");
        // Photos upload only after a successful post, and the reply's info string is passed on as
        // the upload's content text.
        uploadPhotos(response.getInfo());
        Toast.makeText(App.getInstance(), "记录成功", Toast.LENGTH_SHORT).show();
        // exit fragment, unless the user has left it already
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * The user is told, and the screen stays open with the text and photos to send again.
     */
    void onPostRecordError(Throwable e) {
        Log.e(TAG, "postRecord: ", e);
        Toast.makeText(App.getInstance(), "记录失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Feeds the grid one extra tile ahead of the photos. getCount is the photo count plus one, so
     * an empty list still shows the add tile.
     */
    private static class PhotoGridAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        List<String> photos = new ArrayList<>();

        public PhotoGridAdapter(LayoutInflater inflater) {
            this.inflater = inflater;
        }

        public List<String> getPhotos() {
            return photos;
        }

        @Override
        public int getCount() {
            return photos.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, and every item id is 0, so the click handler works from
            // positions alone.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getItemViewType(int position) {
            // Type 1 is the add tile at position 0, and type 2 is every photo tile.
            return position == 0 ? 1 : 2;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh view is inflated on every call.
            if (getItemViewType(position) == 1) {
                // add btn holder
                return inflater.inflate(R.layout.item_record_add_photo, parent, false);
            } else {
                // photo holder
                View view = inflater.inflate(R.layout.item_record_photo, parent, false);
                ImageView ivCover = (ImageView) view.findViewById(R.id.iv_cover);
                // Position p shows photos.get(p - 1), so position 1 shows the first photo.
                ImageLoader.load(photos.get(position - 1), ivCover);
                return view;
            }
        }
    }
}
