/*
 * Callbacks for scroll direction, with the first visible position, and for pull gestures on the
 * footer or header view.
 */
package tv.qualatia.habit.utils.refresh;

import android.view.View;

public interface ScrollRefreshListener {
    public void onScrollUp(int firstVisiblePosition);

    public void onScrollDown(int firstVisiblePosition);

    public void onTFPullUpToRefresh(View footerView);

    public void onTFPullDownToRefresh(View headerView);
}
