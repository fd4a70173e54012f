/*
 * Grid adapter over one folder at a time, chosen by currentFolderIndex from the shared folder
 * list. With showCamera on, adapter position 0 is a camera cell and photo i sits at position i+1,
 * so each photo lookup subtracts that offset. Selection lives in selectedPhotos, kept in tap
 * order, and only toggleSelection changes it, checking maxCount and then an optional
 * PhotoSelectFilter. Callers read the result through getSelectedCount and getSelectedPhotoPaths.
 */
package com.wechat.photopicker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.wechat.photopicker.entity.PhotoEntry;
import com.wechat.photopicker.entity.PhotoFolder;
import com.wechat.photopicker.listener.OnPhotoClickListener;
import com.wechat.photopicker.listener.PhotoSelectFilter;

import java.util.ArrayList;
import java.util.List;

import tv.qualatia.habit.R;

/**
 * The photos of the current folder, after a camera tile at position 0 (when shown). Tapping a
 * photo opens it; tapping its tick selects or deselects it, up to maxCount photos.
 */
public class PhotoGridAdapter extends RecyclerView.Adapter<PhotoGridAdapter.PhotoViewHolder> {
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PHOTO = 2;

    private final List<PhotoFolder> folders;
    private final Context context;
    /**
     * Upper bound on selectedPhotos.size(), checked only when a photo is being added.
     */
    private final int maxCount;
    /**
     * Not cleared when the folder changes, so photos picked in one folder stay selected while
     * another is shown.
     */
    private final List<PhotoEntry> selectedPhotos = new ArrayList<>();
    private int currentFolderIndex = 0;
    private boolean showCamera = true;
    private PhotoSelectFilter photoSelectFilter;
    private View.OnClickListener onCameraClickListener;
    private OnPhotoClickListener onPhotoClickListener;

    public PhotoGridAdapter(List<PhotoFolder> folders, Context context, int maxCount) {
        this.folders = folders;
        this.context = context;
        this.maxCount = maxCount;
    }

    private List<PhotoEntry> currentPhotos() {
        // With no folders loaded, a fresh empty list is used, so the grid shows only the camera
        // cell, if any.
        return folders.isEmpty() ? new ArrayList<PhotoEntry>() : folders.get(currentFolderIndex).getPhotos();
    }

    @Override
    public int getItemCount() {
        // Example: 12 photos with the camera shown give 13 cells.
        return currentPhotos().size() + (showCamera ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return showCamera && position == 0 ? TYPE_CAMERA : TYPE_PHOTO;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_picker_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.ivPhoto.setImageResource(R.drawable.ic_picker_camera);
            holder.ivPhoto.setOnClickListener(onCameraClickListener);
            holder.ivSelected.setVisibility(View.GONE);
            return;
        }
        // Position 5 with the camera shown is photo 4 of the folder.
        final PhotoEntry photo = currentPhotos().get(showCamera ? position - 1 : position);
        Glide.with(context).load(photo.getPath()).centerCrop().into(holder.ivPhoto);
        holder.ivPhoto.setOnClickListener(v -> {
            if (onPhotoClickListener != null) {
                // getAdapterPosition is read at tap time, so a cell moved since binding reports
                // where it is now; the value includes the camera offset.
                onPhotoClickListener.onClick(v, holder.getAdapterPosition(), showCamera);
            }
        });
        // a grid that may select nothing (maxCount 0) only shows photos
        holder.ivSelected.setVisibility(maxCount > 0 ? View.VISIBLE : View.GONE);
        // contains compares with PhotoEntry.equals; the tick is set on every bind because cells
        // are recycled.
        holder.ivSelected.setSelected(selectedPhotos.contains(photo));
        holder.ivSelected.setOnClickListener(v -> toggleSelection(holder.getAdapterPosition(), photo));
    }

    private void toggleSelection(int position, PhotoEntry photo) {
        boolean selected = selectedPhotos.contains(photo);
        // A photo already selected can always be removed, and only adding is blocked at the limit.
        // Example: with maxCount 9 and 9 selected, tapping a tenth shows the toast and changes
        // nothing.
        if (!selected && selectedPhotos.size() >= maxCount) {
            Toast.makeText(context, "最多只能选择" + maxCount + "张照片", Toast.LENGTH_SHORT).show();
            return;
        }
        // applied before the filter is asked, so that it sees the new count; undone if it refuses
        if (selected) {
            selectedPhotos.remove(photo);
        } else {
            selectedPhotos.add(photo);
        }
        // selected is the state before the tap and the count is the one after: deselecting one of
        // 3 passes true and 2. A false answer puts the list back as it was, with no redraw.
        if (photoSelectFilter != null && !photoSelectFilter.accept(position, photo, selected, selectedPhotos.size())) {
            if (selected) {
                selectedPhotos.add(photo);
            } else {
                selectedPhotos.remove(photo);
            }
            return;
        }
        // Redraws only the tapped cell, whose tick now follows the new selectedPhotos.
        notifyItemChanged(position);
    }

    public int getSelectedCount() {
        return selectedPhotos.size();
    }

    public ArrayList<String> getSelectedPhotoPaths() {
        // Paths come out in the order the photos were selected.
        ArrayList<String> paths = new ArrayList<>(selectedPhotos.size());
        for (PhotoEntry photo : selectedPhotos) {
            paths.add(photo.getPath());
        }
        return paths;
    }

    public ArrayList<String> getCurrentPhotoPaths() {
        return folders.isEmpty() ? new ArrayList<String>() : folders.get(currentFolderIndex).getPhotoPaths();
    }

    /**
     * Nothing is redrawn here; the new folder appears only after a data change is notified.
     */
    public void setCurrentFolderIndex(int currentFolderIndex) {
        this.currentFolderIndex = currentFolderIndex;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setPhotoSelectFilter(PhotoSelectFilter photoSelectFilter) {
        this.photoSelectFilter = photoSelectFilter;
    }

    public void setOnCameraClickListener(View.OnClickListener onCameraClickListener) {
        this.onCameraClickListener = onCameraClickListener;
    }

    public void setOnPhotoClickListener(OnPhotoClickListener onPhotoClickListener) {
        this.onPhotoClickListener = onPhotoClickListener;
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivPhoto;
        final ImageView ivSelected;

        PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
            ivSelected = (ImageView) itemView.findViewById(R.id.iv_selected);
        }
    }
}
