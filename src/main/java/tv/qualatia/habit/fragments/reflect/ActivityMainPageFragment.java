/*
 * Shows three swipeable pages under a row of three text tabs and keeps the tab highlight in step
 * with the current page. Swiping fires onPageSelected and tapping a tab runs onClick; both mark
 * one label as selected through setChecked and the other two as not. The page order comes from
 * matching positions in getTitles and getFragments. The switch statements assume that position 0
 * is the dynamic tab, 1 the column tab and 2 the discover tab.
 */
package tv.qualatia.habit.fragments.reflect;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.viewpagerindicator.UnderlinePageIndicator;

import tv.qualatia.habit.R;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.fragments.base.BaseTabFragment;

public class ActivityMainPageFragment extends BaseTabFragment {
    private static final String ARG_PARAM1 = "param1";
    private ActionBar actionBar;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ll_pager_title)
    LinearLayout llPagerTitle;

    @Bind(R.id.vp_underline_pager_indicator)
    UnderlinePageIndicator vpUnderlinePagerIndicator;
    @Bind(R.id.vp_viewpager)
    ViewPager vpViewpager;
    /**
     * This field is assigned only in getViewPager, and onClick uses it, so it must be set before a
     * tab is tapped.
     */
    private ViewPager viewPager;
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opting in to the options menu is what makes onCreateOptionsMenu run and set the bar
        // title.
        setHasOptionsMenu(true);
    }
    @Bind(R.id.tv_dynamic)
    TextView tvDynamic;
    @Bind(R.id.tv_column)
    TextView tvColumn;
    @Bind(R.id.tv_discover)
    TextView tvDiscover;
    @Bind(R.id.rg)
    LinearLayout rg;

    @Override protected void onBindOtherView(View rootView) {
        // Binding has to come first because it fills the three tab fields used next. The fragment
        // itself is the click handler, so taps arrive at onClick.
        ButterKnife.bind(this, rootView);
        tvDynamic.setOnClickListener(this);
        tvColumn.setOnClickListener(this);
        tvDiscover.setOnClickListener(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Each time the menu is created, the action bar title is reset to the discovery string.
        setActionBarTitle(getString(R.string.discovery));
    }

    @Override protected int getContentLayoutRes() {
        return R.layout.fragment_discovery_tabs;
    }

    @Override protected LinearLayout getTitleView() {
        return (LinearLayout) getContentView().findViewById(R.id.ll_pager_title);
    }

    @Override protected UnderlinePageIndicator getIndicator() {
        return (UnderlinePageIndicator) getContentView().findViewById(R.id.vp_underline_pager_indicator);
    }

    @Override protected ViewPager getViewPager() {
        viewPager = (ViewPager) getContentView().findViewById(R.id.vp_viewpager);
        // Keeps the tab highlight in step with swipes.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Example: swiping to position 1 highlights tvColumn and clears the other two.
            // Positions outside 0 to 2 leave the highlight unchanged.
            @Override public void onPageSelected(int position) {
                switch (position) {
                    case 0:

                            setChecked(tvDynamic,true);
                            setChecked(tvColumn,false);
                            setChecked(tvDiscover,false);

                        break;
                    case 1:
                        setChecked(tvDynamic,false);
                        setChecked(tvColumn,true);
                        setChecked(tvDiscover,false);
                        break;
                    case 2:
                        setChecked(tvDynamic,false);
                        setChecked(tvColumn,false);
                        setChecked(tvDiscover,true);
                        break;
                }

            }

            @Override public void onPageScrollStateChanged(int state) {

            }
        });
        return viewPager;
    }

    @Override protected String[] getTitles() {
        // The titles are listed in page order and must line up with getFragments and with the
        // switch positions.
        return new String[] { getString(R.string.status), getString(R.string.column),getString(R.string.activity) };
    }

    @Override protected Class<BaseFragment>[] getFragments() {
        // A raw Class array is returned as a generic array type. Its order fixes which fragment
        // sits at each pager position.
        return new Class[] { DynamicFragment.class, ColumnFragment.class, DiscoverFragment.class};
    }

    /**
     * Stores param1 in the arguments bundle under the param1 key, so the value stays with the
     * fragment if the system re-creates it.
     */
    public static ActivityMainPageFragment newInstance(String param1) {
        ActivityMainPageFragment fragment = new ActivityMainPageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onClick(View v) {
        // Each tab moves the pager to its page and updates the highlight directly. When the page
        // actually changes, setCurrentItem also fires onPageSelected, which applies the same state
        // again.
        switch (v.getId()) {
            case R.id.tv_dynamic:
                viewPager.setCurrentItem(0);
                setChecked(tvDynamic,true);
                setChecked(tvColumn,false);
                setChecked(tvDiscover,false);
                break;
            case R.id.tv_column:
                viewPager.setCurrentItem(1);
                setChecked(tvDynamic,false);
                setChecked(tvColumn,true);
                setChecked(tvDiscover,false);
                break;
            case R.id.tv_discover:
                viewPager.setCurrentItem(2);
                setChecked(tvDynamic,false);
                setChecked(tvColumn,false);
                setChecked(tvDiscover,true);
                break;
        }
    }

    public void setChecked(TextView textView, boolean c){
        // A selected tab shows the accent color as text on white, and an unselected one swaps the
        // two, with white text on the accent background.
        if (c)
        {
            textView.setTextColor(Color.parseColor("#00b6f8"));
            textView.setBackgroundColor(Color.WHITE);
        }else {
            textView.setTextColor(Color.WHITE);
            textView.setBackgroundColor(Color.parseColor("#00b6f8"));
        }
    }


    @Override public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls the view fields through the generated binder.
        ButterKnife.unbind(this);
    }
}
