/*
 * Click handler for the main activity's photo grid: opens the full-size viewer at the tapped
 * position, handing it every path in the activity's photoPaths list.
 */
package com.wechat.photopicker;

import android.view.View;

import com.wechat.photopicker.listener.OnPhotoClickListener;
import com.wechat.photopicker.utils.IntentUtils.BigImageShowIntent;

class PhotoClickListener implements OnPhotoClickListener {

    final MainActivity mainActivity;

    PhotoClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view, int position, boolean showCamera) {

        BigImageShowIntent bigImageShowIntent = new BigImageShowIntent(mainActivity);
        bigImageShowIntent.putExtra("SELECTOR_POSITION", position);//点的是第几个
        // The viewer gets the activity's whole list, so position indexes into it.
        bigImageShowIntent.putStringArrayListExtra("PHOTO_PATHS", mainActivity.photoPaths);
        mainActivity.startActivity(bigImageShowIntent);
    }


}
