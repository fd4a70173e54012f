/*
 * Activity that lets the user pick at most one photo. The number still pickable comes from the
 * launching intent and is read by PickerSelectionListener, which also shows, hides and relabels
 * the done menu item and the fragment's preview button. The done item returns the adapter's
 * selected paths as the activity result. On Android M and later it asks for read access to storage
 * and shows a toast if it is refused.
 */
package com.wechat.photopicker;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.Toast;

import com.wechat.photopicker.adapter.PhotoGridAdapter;
import com.wechat.photopicker.fragment.PickerPhotoFragment;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.base.BaseAppCompatActivity;

public class PickerOnePhotoActivity extends BaseAppCompatActivity {

    /**
     * Stays null until the options menu is first created; PickerSelectionListener changes its
     * visibility and title.
     */
    MenuItem doneItem;
    private boolean menuCreated = false;
    protected PickerPhotoFragment photoFragment;
    PhotoGridAdapter photoAdapter;
    Button previewButton;
    int optionalPhotoSize;//可挑选的照片的数量

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);

        requestStoragePermission();//请求权限


        // One minus the photos already selected: with none selected this gives 1, with one
        // selected it gives 0, and then every new pick is refused.
        optionalPhotoSize = 1 - getIntent().getIntExtra("SELECTED_PHOTO_SIZE", 0);
        Log.d("PickerPhotoActivity", "optionalPhotoSize---" + optionalPhotoSize);


        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        assert actionBar != null;
        actionBar.setTitle(R.string.picker_photo);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // When state is restored, a saved count replaces the value derived from the intent; without
        // one (the activity saves none) the intent's value stays.
        if (savedInstanceState != null) {
            optionalPhotoSize = savedInstanceState.getInt("OPTIONAL_PICTURE_SIZE", optionalPhotoSize);
        }

        // The fragment is declared in the layout, so this lookup only works after setContentView.
        photoFragment = (PickerPhotoFragment) getSupportFragmentManager()
                .findFragmentById(R.id.pick_photo_fragment);

        photoAdapter = photoFragment.getPhotoAdapter();

        previewButton = (Button) photoFragment.getView().findViewById(R.id.bt_preview);
        // From here on, each selection change goes through PickerSelectionListener, which can
        // refuse it.
        photoAdapter.setPhotoSelectFilter(new PickerSelectionListener(this));
    }

    /**
     * 请求6.0的访问权限
     */
    private void requestStoragePermission() {
        // Only asks when the platform has runtime permissions and access is not already granted;
        // the code 50 is matched in onPermissionResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 50);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        onPermissionResult(requestCode, grantResults);
    }

    /**
     * 处理读取存储权限的请求结果
     */
    private void onPermissionResult(int requestCode, @NonNull int[] grantResults) {
        if (requestCode == 50) {
            // An empty result array (the request was interrupted) shows nothing; only an explicit
            // denial shows the toast.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(PickerOnePhotoActivity.this, "您拒绝了选择照片的权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean ret = false;
        // The menu is inflated on the first call only, so doneItem stays bound to that menu's
        // item; later calls return false.
        if (!menuCreated) {
            getMenuInflater().inflate(R.menu.menu_picker, menu);
            doneItem = menu.findItem(R.id.done);
            menuCreated = true;
            ret = true;
        }
        return ret;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            super.onBackPressed();
        } else if (id == R.id.done) {
            Intent intent = new Intent();
            // The selected paths go back under "SELECTED_PHOTOS" with RESULT_OK, then the activity
            // closes.
            intent.putStringArrayListExtra("SELECTED_PHOTOS", photoAdapter.getSelectedPhotoPaths());
            setResult(RESULT_OK, intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
