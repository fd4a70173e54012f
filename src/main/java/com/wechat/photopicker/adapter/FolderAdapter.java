/*
 * List adapter for the folder choices: each row shows a folder's cover, its path and its photo
 * count, and the row at selectedIndex is ticked. The index starts at 0 and is moved from outside
 * through setSelectedIndex.
 */
package com.wechat.photopicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.wechat.photopicker.entity.PhotoFolder;

import java.util.List;

import tv.qualatia.habit.R;

/**
 * The photo folders (cover, path, count) in the folder popup; the chosen one is ticked.
 */
public class FolderAdapter extends BaseAdapter {
    private final List<PhotoFolder> folders;
    private final Context context;
    private int selectedIndex = 0;

    public FolderAdapter(List<PhotoFolder> folders, Context context) {
        this.folders = folders;
        this.context = context;
    }

    /**
     * Only stores the index; rows already drawn keep their old tick until getView runs for them
     * again.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public Object getItem(int position) {
        return folders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and every field below is set again, so nothing from
        // its old folder remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_picker_folder, parent, false);
        }
        PhotoFolder folder = folders.get(position);
        Glide.with(context).load(folder.getCover()).centerCrop()
                .into((ImageView) convertView.findViewById(R.id.iv_cover));
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(folder.getPath());
        ((TextView) convertView.findViewById(R.id.tv_count)).setText(folder.getPhotos().size() + "张");
        // Each row compares its own position, so only one row is ticked while the index is within
        // range.
        convertView.findViewById(R.id.iv_selected).setSelected(position == selectedIndex);
        return convertView;
    }
}
