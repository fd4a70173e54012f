package com.wechat.photopicker;

import android.os.Bundle;

/**
 * The photo picker for several photos: up to 9 less those the caller holds already (extra
 * "SELECTED_PHOTO_SIZE"); the chosen paths go back under "SELECTED_PHOTOS".
 */
public class PickerPhotoActivity extends PickerOnePhotoActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        optionalPhotoSize = 9 - getIntent().getIntExtra("SELECTED_PHOTO_SIZE", 0);
    }
}
