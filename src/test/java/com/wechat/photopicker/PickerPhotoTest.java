/*
 * Runs the photo pickers under Robolectric against the Photos provider registered under the
 * MediaStore authority. setUp creates three empty files in two folders and records their rows in
 * Photos, so every picker query reads these rows. Each test drives the grid, where child 0 is the
 * camera tile and children 1 to 3 are a.jpg, b.jpg and c.jpg. The tests then check toasts, the
 * done item's title and the result intent. The camera test learns the new photo's path from the
 * file path the picker passes to Photos.call.
 */
package com.wechat.photopicker;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import tv.qualatia.habit.R;
import tv.qualatia.habit.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.qualatia.habit.fragments.reflect.DiscoveryTest.waitFor;

/**
 * The photo pickers: several photos from the device's photos and folders (J76), one photo without
 * the storage permission (J77), and a photo taken with the camera (J78).
 */
@RunWith(RobolectricTestRunner.class)
public class PickerPhotoTest {

    /** The device's photo store as MediaStore answers it: the rows the test put in, and the last file scanned. */
    public static class Photos extends ContentProvider {
        /**
         * Static so that the provider instance Robolectric creates reads the rows setUp wrote.
         */
        static final ArrayList<Object[]> ROWS = new ArrayList<>();
        /**
         * Null until the picker calls call; the camera test then creates the file at this path.
         */
        static File scanned;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Projection, selection and sort order are ignored: every query gets all rows with id,
            // path and folder name, in insertion order.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME});
            ROWS.forEach(cursor::addRow);
            return cursor;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // arg is taken as a file path; the returned bundle gives the picker a media store URI
            // under EXTRA_STREAM.
            scanned = new File(arg);
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "99"));
            return out;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private Application app;
    /**
     * Absolute paths of a.jpg, b.jpg and c.jpg in that order, which the result intents are
     * compared with; JUnit makes a new test instance per test, so the list starts empty.
     */
    private final ArrayList<String> paths = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        TestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
        // ROWS is static and survives from one test to the next, so it is emptied before
        // refilling.
        Photos.ROWS.clear();
        String[][] photos = {{"Camera", "a.jpg"}, {"Camera", "b.jpg"}, {"Screenshots", "c.jpg"}};
        for (int i = 0; i < photos.length; i++) {
            File file = new File(new File(app.getFilesDir(), photos[i][0]), photos[i][1]);
            file.getParentFile().mkdirs();
            // Each photo is an empty file under a folder named after its bucket; its row gets id i
            // + 1, so the ids run from 1 to 3.
            new FileOutputStream(file).close();
            paths.add(file.getAbsolutePath());
            Photos.ROWS.add(new Object[]{i + 1, file.getAbsolutePath(), photos[i][0]});
        }
        // Registers Photos under MediaStore.AUTHORITY, so the MediaStore URIs the picker queries
        // resolve to it.
        Robolectric.setupContentProvider(Photos.class, MediaStore.AUTHORITY);
    }

    private PickerPhotoActivity openPicker(int alreadySelected) {
        // SELECTED_PHOTO_SIZE tells the picker how many photos are already chosen, which lowers
        // how many more it lets the user tick.
        PickerPhotoActivity picker = Robolectric.buildActivity(PickerPhotoActivity.class,
                new Intent(app, PickerPhotoActivity.class).putExtra("SELECTED_PHOTO_SIZE", alreadySelected)).setup().get();
        RecyclerView grid = picker.findViewById(R.id.rv_photos);
        // Four children, the camera tile plus three photos, appear only once loading ends, so the
        // test polls instead of reading the grid at once.
        waitFor(() -> grid.getChildCount() == 4);
        return picker;
    }

    /** Opens the folder list and chooses the folder at the position (0 is all photos). */
    private void chooseFolder(PickerPhotoActivity picker, int position) {
        picker.findViewById(R.id.bt_directory).performClick();
        // listIn finds the folder ListView wherever it sits in the latest popup window's content.
        ListView folders = listIn(shadowOf(app).getLatestPopupWindow().getContentView());
        // Three folders: all photos, then the two bucket folders.
        assertEquals(3, folders.getAdapter().getCount());
        // The position is also passed as the item id; no view is needed for the click.
        folders.performItemClick(null, position, position);
    }

    private static ListView listIn(View view) {
        // Depth-first: returns the first ListView met, or null when the tree holds none.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = listIn(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    private static void tick(RecyclerView grid, int position) {
        // Clicks the tick mark of the grid child at the position, where 0 is the camera tile.
        grid.getChildAt(position).findViewById(R.id.iv_selected).performClick();
    }

    @Test
    public void picksUpToTheLimitFromTheDevicePhotos() {
        // With 7 already chosen, the picker allows 2 more, as the toast and the "完成(2/2)" title
        // below assert.
        PickerPhotoActivity picker = openPicker(7);
        RecyclerView grid = picker.findViewById(R.id.rv_photos);
        // Nothing is ticked yet, so the done item is hidden.
        assertTrue(!picker.doneItem.isVisible());

        // Folder 2 holds one photo, so the grid shows the camera tile plus one child; folder 0
        // brings all three photos back.
        chooseFolder(picker, 2);
        waitFor(() -> grid.getChildCount() == 2);
        chooseFolder(picker, 0);
        waitFor(() -> grid.getChildCount() == 4);

        // Ticks a.jpg and c.jpg, reaching the limit; the third tick, on b.jpg, is refused with a
        // toast saying at most 2 photos can be chosen.
        tick(grid, 1);
        tick(grid, 3);
        tick(grid, 2);
        assertEquals("最多只能选择2张照片", ShadowToast.getTextOfLatestToast());
        assertEquals("完成(2/2)", picker.doneItem.getTitle().toString());

        shadowOf(picker).clickMenuItem(R.id.done);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The result holds a.jpg and c.jpg, paths 0 and 2, and not the refused b.jpg.
        assertEquals(Arrays.asList(paths.get(0), paths.get(2)),
                shadowOf(picker).getResultIntent().getStringArrayListExtra("SELECTED_PHOTOS"));
    }

    @Test
    public void onePhotoPickerSaysWhenTheStoragePermissionIsRefused() {
        PickerOnePhotoActivity picker = Robolectric.buildActivity(PickerOnePhotoActivity.class).setup().get();
        // The picker asks for storage access as it starts; the test answers that request, by its
        // code, with a denial.
        assertEquals(50, shadowOf(picker).getLastRequestedPermission().requestCode);

        picker.onRequestPermissionsResult(50, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("您拒绝了选择照片的权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onePhotoPickerTakesOnePhotoAlsoAfterARotation() {
        ActivityController<PickerOnePhotoActivity> controller = Robolectric.buildActivity(PickerOnePhotoActivity.class).setup();
        // recreate rebuilds the activity as a rotation does, so the grid must load again in the
        // new instance.
        controller.recreate();
        PickerOnePhotoActivity picker = controller.get();
        RecyclerView grid = picker.findViewById(R.id.rv_photos);
        waitFor(() -> grid.getChildCount() == 4);

        // Only one photo may be chosen: the tick on a.jpg holds, and the tick on c.jpg leaves the
        // count at 1.
        tick(grid, 1);
        tick(grid, 3);
        assertEquals("完成(1/1)", picker.doneItem.getTitle().toString());
        shadowOf(picker).clickMenuItem(R.id.done);
        assertEquals(Arrays.asList(paths.get(0)),
                shadowOf(picker).getResultIntent().getStringArrayListExtra("SELECTED_PHOTOS"));
    }

    @Test
    public void takenPhotoComesFirst() throws IOException {
        PickerPhotoActivity picker = openPicker(0);
        RecyclerView grid = picker.findViewById(R.id.rv_photos);
        // The photo view of child 0, the camera tile, starts the capture.
        grid.getChildAt(0).findViewById(R.id.iv_photo).performClick();

        Intent camera = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the system hands the camera app the file as a media store entry
        new FileOutputStream(Photos.scanned).close();
        // The result carries no data, so the photo's path can come only from the file the picker
        // passed to Photos.call.
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null);

        // The taken photo is put first in the adapter's paths, and the grid grows from four
        // children to five.
        assertEquals(Photos.scanned.getAbsolutePath(), picker.photoAdapter.getCurrentPhotoPaths().get(0));
        waitFor(() -> grid.getChildCount() == 5);
    }
}
