/*
 * Builds the intent that opens FragmentBridgeActivity on the big image fragment; the photo list
 * and the start position are added afterwards through the two setters.
 */
package com.wechat.photopicker.utils;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import tv.qualatia.habit.activities.FragmentBridgeActivity;

public class IntentUtils {

    /**
     * Opens the big image pager (BigImageFragment) on the given photos, at the selected one.
     */
    public static class BigImageShowIntent extends Intent {

        public BigImageShowIntent(Context context) {
            super(context, FragmentBridgeActivity.class);
            putExtra("fragment_name", "BigImageFragment");
            putExtra("action_bar_title", "");
        }

        public void setPhotoPaths(ArrayList<String> photoPaths) {
            putStringArrayListExtra("PHOTO_PATHS", photoPaths);
        }

        /**
         * Index into the list given to setPhotoPaths; a second call replaces the earlier extra.
         */
        public void setSelectorPosition(int position) {
            putExtra("SELECTOR_POSITION", position);
        }
    }
}
