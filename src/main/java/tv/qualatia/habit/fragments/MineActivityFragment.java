/*
 * Gives the shared tab screen what it needs for two tabs: the layout to inflate, and the title
 * strip, underline indicator and view pager found in that layout by id. It also supplies the tab
 * titles and the fragment class for each tab.
 */
package tv.qualatia.habit.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.viewpagerindicator.UnderlinePageIndicator;

import tv.qualatia.habit.R;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.fragments.base.BaseTabFragment;
import tv.qualatia.habit.fragments.reflect.PendingActivityOrdersFragment;
import tv.qualatia.habit.fragments.reflect.PurchasedActivityFragment;

public class MineActivityFragment extends BaseTabFragment {

    public static Fragment newInstance() {
        return new MineActivityFragment();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_mine_activity;
    }

    /**
     * Each lookup searches getContentView(), so these return views only once the layout from
     * getContentLayoutRes has been inflated.
     */
    @Override
    protected LinearLayout getTitleView() {
        return (LinearLayout) getContentView().findViewById(R.id.ll_pager_title);
    }

    @Override
    protected UnderlinePageIndicator getIndicator() {
        return (UnderlinePageIndicator) getContentView().findViewById(R.id.vp_underline_pager_indicator);
    }

    @Override
    protected ViewPager getViewPager() {
        return (ViewPager) getContentView().findViewById(R.id.vp_viewpager);
    }

    /**
     * Two titles, in the same order as the two fragment classes in getFragments: pending orders
     * first, then purchased.
     */
    @Override
    protected String[] getTitles() {
        return new String[]{getString(R.string.pending_order),
                getString(R.string.purchased)};
    }

    @Override
    protected Class<BaseFragment>[] getFragments() {
        return new Class[]{PendingActivityOrdersFragment.class, PurchasedActivityFragment.class};
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
