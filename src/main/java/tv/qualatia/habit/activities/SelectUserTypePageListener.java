/*
 * Keeps the left and right arrow images of the user-type pager in step with the selected page;
 * scroll progress and state changes are ignored.
 */
package tv.qualatia.habit.activities;

import android.support.v4.view.ViewPager;
import android.view.View;

class SelectUserTypePageListener implements ViewPager.OnPageChangeListener {

    final SelectUserTypeActivity activity;

    SelectUserTypePageListener(SelectUserTypeActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

        // Hide the arrow that points past the first or last page
        activity.ivLeft.setVisibility(View.VISIBLE);
        activity.ivRight.setVisibility(View.VISIBLE);
        // Index 2 is treated as the last page, so three pages are assumed; selecting page 1 leaves
        // both arrows showing.
        if (i == 0) {

            activity.ivLeft.setVisibility(View.GONE);
        }
        else if (i == 2) {

            activity.ivRight.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
