/*
 * Shows a tab strip linked to a pager of column pages, with an auto-rotating ad banner above them
 * that is filled from a network query. onCreateView binds the views, sets up the pager adapter and
 * tab listeners, adds the banner, and starts the ad request. reuData delivers the response on the
 * main thread to setAdData, which gives the banner its pages and click handling. Tab clicks and
 * page swipes both move lastSelectedTab, so the strip and the pager stay in step.
 */
package tv.qualatia.habit.fragments.reflect;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.adapters.ColumnPagerAdapter;
import tv.qualatia.habit.api.models.objs.ADObj;
import tv.qualatia.habit.api.models.responses.QueryBannerAdsResponse;
import tv.qualatia.habit.fragments.base.BaseFragment;

public class DynamicFragment extends BaseFragment implements ViewPager.OnPageChangeListener,View.OnClickListener {

    public static Fragment newInstance() {
        return new DynamicFragment();
    }

    @Bind(R.id.vp_viewpager)
    ViewPager vpViewpager;

    private ColumnPagerAdapter adapter;
    /**
     * The tab view that currently shows as selected; every change deselects it first, so only one
     * tab is highlighted.
     */
    private View lastSelectedTab;
    private int currentItem;
    private int top;
    @Bind(R.id.ll_tabs)
    LinearLayout llTabs;

    private int[] location;

    @Bind(R.id.fl_ad)
    FrameLayout flAd;
    private ConvenientBanner banner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dynamic_fragment, container, false);
        ButterKnife.bind(this, view);
        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        adapter = new ColumnPagerAdapter(getChildFragmentManager());
        adapter.setTitles(getResources().getStringArray(R.array.status_tab));
        vpViewpager.setAdapter(adapter);
        vpViewpager.addOnPageChangeListener(this);

        // Each tab stores its index under tag_ex so that onClick can map a tap to a page; the
        // order of the tabs must match the adapter's page order.
        for (int i = 0; i < llTabs.getChildCount(); i++) {
            View childAt = llTabs.getChildAt(i);
            childAt.setOnClickListener(this);
            childAt.setTag(R.string.tag_ex, i);
        }
        // The pager opens on page 0, so the first tab starts selected; this expects the strip to
        // have at least one child.
        lastSelectedTab = llTabs.getChildAt(0);
        lastSelectedTab.setSelected(true);


        // startTurning(3000) rotates the banner pages every 3000 ms once pages are set.
        banner = new ConvenientBanner(getActivity(),true);
        banner.startTurning(3000);
        flAd.addView(banner);

        reuData();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Runs when the user swipes to a page, and moves the highlight to the tab with the same
        // index.
        lastSelectedTab.setSelected(false);
        lastSelectedTab = llTabs.getChildAt(position);
        lastSelectedTab.setSelected(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        // The Integer stored in onCreateView is unboxed back to the tab index.
        int currentTab = (int) v.getTag(R.string.tag_ex);
        // A page change here also fires onPageSelected for the same index, so the swap below just
        // repeats it and leaves the same tab selected.
        vpViewpager.setCurrentItem(currentTab,true);
        lastSelectedTab.setSelected(false);
        lastSelectedTab = llTabs.getChildAt(currentTab);
        lastSelectedTab.setSelected(true);
    }

    private void reuData() {
        // The query runs on the io scheduler, and results come back on the main thread because the
        // banner is a view. Errors are only logged, which leaves the banner without pages.
        addSubscription(apiService.queryBannerAds(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        queryBannerAdsResponse -> {
                            setAdData(queryBannerAdsResponse);
                        },
                        throwable -> {
                            Log.e(TAG, "reuData: ",throwable );
                        }));
    }

    private void setAdData(final QueryBannerAdsResponse queryBannerAdsResponse) {
        // The factory makes a new holder for each page; the indicator array pairs the normal
        // drawable with the focused one.
        banner.setPages(() -> new NetworkImageHolderView(),queryBannerAdsResponse.getAdList())
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator,R.drawable.ic_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener((position) -> {
                    // The position indexes the same ad list that was passed to setPages, so a tap
                    // opens that ad's URL.
                    FragmentBridgeActivity.startAd(getActivity(),queryBannerAdsResponse.getAdList().get(position).getAdUrl());
                });
    }

    /**
     * createView builds one stretched ImageView for each page, and UpdateUI loads that page's ad
     * image into it with Glide.
     */
    class NetworkImageHolderView implements Holder<ADObj> {
        private ImageView imageView;
        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, ADObj data) {
            Glide.with(getActivity()).load(data.getImageUrl()).into(imageView);
        }
    }
}
