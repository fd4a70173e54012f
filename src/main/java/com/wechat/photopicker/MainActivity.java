/*
 * Shows a three-column grid of the photos picked through PickerPhotoActivity and adds to it each
 * time the picker returns. The grid adapter reads one folder in chosen, and onActivityResult
 * rebuilds that folder from photoPaths, the running list of every path picked so far.
 */
package com.wechat.photopicker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.wechat.photopicker.adapter.PhotoGridAdapter;
import com.wechat.photopicker.entity.PhotoFolder;

import java.util.ArrayList;
import java.util.List;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.base.BaseAppCompatActivity;

/**
 * The picker module's own screen: picks photos with PickerPhotoActivity and shows the chosen
 * ones; tapping one opens it big.
 */
public class MainActivity extends BaseAppCompatActivity {

    ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * Holds exactly one folder, made in onCreate, because the adapter shows the folder at its
     * default index 0.
     */
    private final List<PhotoFolder> chosen = new ArrayList<>();
    private PhotoGridAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        chosen.add(new PhotoFolder());
        // A maxCount of 0 turns off selection, so this grid only displays and opens photos.
        adapter = new PhotoGridAdapter(chosen, this, 0);
        adapter.setShowCamera(false);
        adapter.setOnPhotoClickListener(new PhotoClickListener(this));
        RecyclerView photos = (RecyclerView) findViewById(R.id.rv_photos);
        photos.setLayoutManager(new GridLayoutManager(this, 3));
        photos.setAdapter(adapter);
        // The count already held goes to the picker so that it offers only what is left of its
        // limit.
        findViewById(R.id.bt_pick).setOnClickListener(v -> startActivityForResult(
                new Intent(this, PickerPhotoActivity.class).putExtra("SELECTED_PHOTO_SIZE", photoPaths.size()), 1));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            photoPaths.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));
            PhotoFolder folder = chosen.get(0);
            folder.getPhotos().clear();
            // The folder is rebuilt from the whole list, with each path's index as its id: with 2
            // paths held and 3 picked, it ends with ids 0 to 4.
            for (int i = 0; i < photoPaths.size(); i++) {
                folder.addPhoto(i, photoPaths.get(i));
            }
            adapter.notifyDataSetChanged();
        }
    }
}
