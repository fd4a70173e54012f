/*
 * Posts a record with two pictures for a newly signed-in user of role 3, opens that record, taps
 * its first picture and checks the image viewer that this opens. The steps run one after another
 * through helpers from RecordDetailsTest and DiscoveryTest. Each waitFor call holds the test until
 * the reply it depends on has reached the screen, because the backend answers on other threads.
 */
package com.wechat.photopicker.fragment;

import android.app.Application;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import tv.qualatia.habit.R;
import tv.qualatia.habit.TestSupport;
import tv.qualatia.habit.activities.FragmentBridgeActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static tv.qualatia.habit.fragments.RecordDetailsTest.openRecord;
import static tv.qualatia.habit.fragments.RecordDetailsTest.postRecord;
import static tv.qualatia.habit.fragments.reflect.DiscoveryTest.openBridge;
import static tv.qualatia.habit.fragments.reflect.DiscoveryTest.waitFor;

/**
 * The big image viewer (J34), opened from a record's pictures: all of them in a pager from the one
 * tapped, and saving the one shown.
 */
@RunWith(RobolectricTestRunner.class)
public class BigImageTest {

    @Test
    public void showsPicturesAndSavesTheCurrentOne() {
        TestSupport.signIn(3);
        Application app = RuntimeEnvironment.getApplication();
        // The nanoTime suffix makes the content unique, so openRecord finds this record and not
        // one posted earlier in the same run.
        String content = "全家去爬山 " + System.nanoTime();
        postRecord(content, "cat/expert-wang.png", "cat/expert-li.png");
        FragmentBridgeActivity record = openRecord(app, content);
        // The casts depend on the layout nesting: the first child of fl_photo is the banner, and
        // the banner's first child is its ViewPager.
        ViewGroup banner = (ViewGroup) ((FrameLayout) record.findViewById(R.id.fl_photo)).getChildAt(0);
        ViewPager photos = (ViewPager) banner.getChildAt(0);
        // Pages appear only after the pictures arrive, so a tap before this wait would find no
        // child at index 0.
        waitFor(() -> photos.getChildCount() > 0);
        photos.getChildAt(0).performClick();

        // openBridge picks up the FragmentBridgeActivity that the tap on the picture started.
        FragmentBridgeActivity viewer = openBridge(app);
        ViewPager pager = viewer.findViewById(R.id.vp_big_image);
        waitFor(() -> pager.getAdapter() != null);
        // The count is 2 because there is one page for each picture posted above, not only the one
        // tapped.
        assertEquals(2, pager.getAdapter().getCount());

        // Save acts on the page now shown, and its result is checked only through the toast text.
        shadowOf(viewer).clickMenuItem(R.id.save);
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
