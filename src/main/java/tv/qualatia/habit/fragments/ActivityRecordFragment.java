/*
 * Lets the user write text and pick photos for an activity, then post them as one record. The
 * activity comes from the fragment arguments. Picked paths live in a set that is mirrored into the
 * grid adapter, whose first cell is an add button. The finish menu item posts the text. On a
 * successful reply the photos are compressed into the cache and handed to the upload service under
 * the id the server returned, and then the host activity is closed. Grid taps either open the
 * picker or remove one photo from both the set and the adapter.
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
import tv.qualatia.habit.api.models.objs.ActivityObj;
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

public class ActivityRecordFragment extends BaseFragment implements View.OnClickListener {

    /**
     * These three fields are filled by ActivityRecordFragment$$ViewBinder in onCreateView and are
     * null again after onDestroyView.
     */
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.ll_add_photo)
    LinearLayout llAddPhoto;
    @Bind(R.id.gv_grid_view)
    NoScrollGridView gvGridView;
    /**
     * This set decides what gets uploaded. Picking the same path twice keeps one copy, and its
     * iteration order is not the pick order.
     */
    private HashSet<String> selectedPhotos = new HashSet<>();

    private RecordPhotoAdapter photoAdapter;

    public static Fragment newInstance() {
        return new ActivityRecordFragment();
    }

    /**
     * It is read in onCreate and its id is sent with the post, so the fragment must be created
     * with arguments holding an ActivityObj under "activity".
     */
    private ActivityObj activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the finish button never appears.
        setHasOptionsMenu(true);
        activity = (ActivityObj) getArguments().getSerializable("activity");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Set the menu file
        inflater.inflate(R.menu.menu_fragment_record, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.btn_finish:
                publishRecord();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record, container, false);
        ButterKnife.bind(this, view);
        llAddPhoto.setOnClickListener(this);

        photoAdapter = new RecordPhotoAdapter(inflater);
        gvGridView.setNumColumns(4);
        gvGridView.setAdapter(photoAdapter);
        gvGridView.setOnItemClickListener(this::onGridItemClick);
        return view;
    }

    /**
     * Position 0 is the add cell (see RecordPhotoAdapter.getCount), so photo cells are shifted by
     * one: tapping position 3 removes adapter photo index 2. The path is taken out of the set
     * first, while the list still holds it at that index.
     */
    final void onGridItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            // add photo
            openPhotoPicker();
        } else {
            int index = position - 1;
            selectedPhotos.remove(photoAdapter.getPhotos().get(index));
            photoAdapter.getPhotos().remove(index);
            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ll_add_photo:
                openPhotoPicker();
                break;
        }
    }

    /**
     * Request code 1 is what onActivityResult checks to recognise the picker's reply.
     */
    private void openPhotoPicker() {
        Intent intent = new Intent(getActivity(), PickerPhotoActivity.class);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {

            // The picker returns its paths under SELECTED_PHOTOS. They are merged into the set, so
            // earlier picks stay and repeats drop out.
            ArrayList<String> photoList = data.getStringArrayListExtra("SELECTED_PHOTOS");
            for (String photo : photoList) {
                selectedPhotos.add(photo);
            }
            // The adapter list is rebuilt from the whole set rather than appended to, which keeps
            // grid and set equal. Once any photo exists, the separate add row is hidden and the
            // grid's first cell takes its place.
            if (selectedPhotos.size() > 0) {
                llAddPhoto.setVisibility(View.GONE);
                photoAdapter.getPhotos().clear();
                photoAdapter.getPhotos().addAll(selectedPhotos);
                photoAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Called after the record is posted, with the id the server returned; with no photos nothing
     * is sent. Each photo is compressed into a picture folder under the cache dir with a
     * millisecond-time file name, and the compressed path is queued for upload under that id.
     */
    private void uploadPhotos(String id) {
        if (selectedPhotos.size() == 0) {
            return;
        }
        ArrayList<UploadFileObj> filePaths = new ArrayList<>();
        ArrayList<ImgObj> imgs = new ArrayList<>();

        for (String path : selectedPhotos) {
            String destFileName = System.currentTimeMillis() + ".jpg";
            File target = new File(ImageUtils.getCacheDirPath(App.getInstance()) + "/picture");     // directory for compressed pictures
            if (!target.exists()) {
                target.mkdirs();
            }
            File targetFile = new File(target, destFileName);
            try {
                // compress photo to local dir
                ImageUtils.getInstance().compressImage(path, targetFile.toString(), 100, false);
            } catch (IOException e) {
                // A failed compression is only logged, and the loop goes on to the next path.
                Log.e(TAG, "IOException:");
            }
            MyUploadFileObj fileObj = new MyUploadFileObj(targetFile.toString());
            imgs.add(new ImgObj(fileObj));
            filePaths.add(fileObj);
        }

        // The record ties the files to the server id and carries the notification settings, shown
        // with the launcher icon.
        final UploadRecord uploadRecord = new UploadRecord(id, "添加内容", filePaths, new UploadNotificationConfig(
                R.mipmap.ic_launcher, "添加内容",
                "正在上传图片", "完成",
                "操作失败", true));
        // The app is the context, as the screen may be gone by now.
        uploadRecord.setContext(App.getInstance());
        UploadService.upload(uploadRecord);
    }

    private void publishRecord() {
        // send to server

        String content = etContent.getText().toString();
        // Posting needs at least some text or one photo. Photos with an empty box are allowed, as
        // is text with no photos.
        if (content.length() < 1 && selectedPhotos.size() < 1) {
            Toast.makeText(getActivity(), "发点文字或图片吧", Toast.LENGTH_SHORT).show();
            return;
        }

        // The screen closes once the record is posted (onPublishSuccess). The request is not ended
        // with the view, so a reply that comes after the user has left still sends the photos.
        // The request runs on the io scheduler and results are delivered on the main thread.
        apiService.postRecord(content, 0L, 0L, 1, activity.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onPublishSuccess,
                        this::onPublishError);
    }

    /**
     * Receives the server reply on the main thread. getInfo carries the refusal text when
     * success() is false, and the new record's id when it is true, which is then passed to
     * uploadPhotos.
     */
    void onPublishSuccess(BaseResponse infoResponse) {
        // A refusal (e.g. of an ended session) is told in the server's words; the screen stays.
        if (!infoResponse.success()) {
            Toast.makeText(App.getInstance(), infoResponse.getInfo(), Toast.LENGTH_SHORT).show();
            return;
        }
        // add success
        Log.d(TAG, "postRecord: post ok");
        // Toasts use the application context, as the fragment may be detached by the time the
        // reply arrives.
        Toast.makeText(App.getInstance(), "记录成功", Toast.LENGTH_SHORT).show();
        // upload the selected pictures
        uploadPhotos(infoResponse.getInfo());
        // exit fragment, unless the user has left it already
        if (getActivity() != null) {
            // finish closes the whole host activity, not just this fragment. Uploads already
            // handed to UploadService run on the app context.
            getActivity().finish();
        }
    }

    /**
     * The user is told, and the screen stays open with the text and photos to send again.
     */
    void onPublishError(Throwable throwable) {
        Log.e(TAG, "postRecord: ", throwable);
        Toast.makeText(App.getInstance(), "记录失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * The grid's first cell is the add-photo cell and the rest are the photos in list order. The
     * fragment edits the list through getPhotos and then calls notifyDataSetChanged itself.
     */
    private static class RecordPhotoAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        /**
         * getPhotos returns this list itself, so the fragment's edits change the grid directly.
         */
        List<String> photos = new ArrayList<String>();

        public RecordPhotoAdapter(LayoutInflater inflater) {
            this.inflater = inflater;
        }

        public List<String> getPhotos() {
            return photos;
        }

        @Override
        public int getCount() {
            // One extra cell for the add button, so an empty list still shows 1 cell.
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
            return position == 0 ? 1 : 2;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v;
            // A fresh cell is inflated on every call, ignoring convertView. A photo cell loads
            // path position − 1 into its cover image.
            if (getItemViewType(position) == 1) {
                v = inflater.inflate(R.layout.item_record_add_photo, parent, false);
            } else {
                v = inflater.inflate(R.layout.item_record_photo, parent, false);
                ImageView ivCover = (ImageView) v.findViewById(R.id.iv_cover);
                ImageLoader.display(photos.get(position - 1), ivCover);
            }
            return v;
        }
    }
}
