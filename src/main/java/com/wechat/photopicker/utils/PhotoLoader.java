/*
 * Queries MediaStore for JPEG and PNG images, newest added first, and groups them by parent
 * directory. A worker thread runs query and posts the list back through a main-looper Handler, so
 * the callback runs on the main thread.
 */
package com.wechat.photopicker.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.wechat.photopicker.entity.PhotoFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's photos from MediaStore, newest first, into folders: first "所有图片" with all
 * of them, then one folder per directory. Loads off the main thread and answers on it.
 */
public class PhotoLoader {

    private static final String ALL_PHOTOS = "所有图片";

    public interface PhotosLoadCallback {
        void onPhotosLoaded(List<PhotoFolder> folders);
    }

    public static void loadPhotoFolders(Context context, Bundle args, final PhotosLoadCallback callback) {
        final ContentResolver resolver = context.getContentResolver();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // query runs on the worker thread, and only the finished list crosses to the main
            // thread.
            final List<PhotoFolder> folders = query(resolver);
            mainHandler.post(() -> callback.onPhotosLoaded(folders));
        }).start();
    }

    static List<PhotoFolder> query(ContentResolver resolver) {
        PhotoFolder all = folder(ALL_PHOTOS, ALL_PHOTOS);
        // LinkedHashMap keeps directories in first-seen order; since rows come newest first,
        // folders are ordered by their newest photo.
        Map<String, PhotoFolder> byDirectory = new LinkedHashMap<>();
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor yields only the all-photos folder, and it is empty.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                // Example: /sdcard/DCIM/Camera/a.jpg falls under /sdcard/DCIM/Camera, the key
                // shared by every photo in that directory.
                String directory = new File(path).getParent();
                PhotoFolder folder = byDirectory.get(directory);
                if (folder == null) {
                    // The folder's name comes from the bucket name of the first row seen for its
                    // directory, and its path is the directory.
                    folder = folder(cursor.getString(cursor.getColumnIndexOrThrow(
                            MediaStore.Images.Media.BUCKET_DISPLAY_NAME)), directory);
                    byDirectory.put(directory, folder);
                }
                add(folder, id, path);
                // Each photo is added twice, to its own folder and to the all-photos folder, with
                // the same id.
                add(all, id, path);
            }
            cursor.close();
        }
        List<PhotoFolder> folders = new ArrayList<>();
        folders.add(all);
        folders.addAll(byDirectory.values());
        return folders;
    }

    private static PhotoFolder folder(String name, String path) {
        PhotoFolder folder = new PhotoFolder();
        folder.setName(name);
        folder.setPath(path);
        return folder;
    }

    private static void add(PhotoFolder folder, int id, String path) {
        // The first photo added becomes the cover, and with newest-first rows that is the newest
        // one.
        if (folder.getCover() == null) {
            folder.setCover(path);
        }
        folder.addPhoto(id, path);
    }
}
