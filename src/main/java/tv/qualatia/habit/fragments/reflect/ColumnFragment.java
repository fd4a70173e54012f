/*
 * Shows a tabbed pager of columns below an auto-turning ad banner, and keeps a row of tab views in
 * step with the pager's page. onCreateView binds the views and makes each child of llTabs a tab
 * whose tag holds its index. It then selects the first tab, starts the banner and asks the API for
 * banner ads. Tab clicks move the pager, and page changes move the highlight; both go through
 * lastSelectedTab. The ads reply fills the banner on the main thread, tapping an ad opens its URL,
 * and an ask button appears only on the second page.
 */
package tv.qualatia.habit.fragments.reflect;

import android.content.Context;
import android.os.Bundle;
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
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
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

public class ColumnFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {
    public static Fragment newInstance() {
        return new ColumnFragment();
    }


    @Bind(R.id.vp_viewpager)
    ViewPager vpViewpager;
    @Bind(R.id.ll_tabs)
    LinearLayout llTabs;
    @Bind(R.id.fl_ad)
    FrameLayout flAd;

    @Bind(R.id.iv_ask)
    ImageView ivAsk;

    /**
     * Built in code rather than bound, added into flAd, and left without pages until setAdData
     * runs.
     */
    private ConvenientBanner banner;
    /**
     * The tab currently marked selected; each change clears its flag before moving to the new tab,
     * so one tab stays highlighted.
     */
    private View lastSelectedTab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_column_fragment, container, false);
        ButterKnife.bind(this, root);
        ivAsk.setOnClickListener(this);
        // Hidden at first because the pager opens on page 0, and onPageSelected shows it only for
        // page 1.
        ivAsk.setVisibility(View.GONE);

        ColumnPagerAdapter adapter = new ColumnPagerAdapter(getChildFragmentManager());
        adapter.setColumnType(2);
        adapter.setTitles(getResources().getStringArray(R.array.status_tab));
        vpViewpager.setAdapter(adapter);
        vpViewpager.addOnPageChangeListener(this);
        for (int i = 0; i < llTabs.getChildCount(); i++) {
            View tab = llTabs.getChildAt(i);
            tab.setOnClickListener(this);
            // The tab's position is stored under the tag_ex key and read back in onClick to choose
            // the pager page, so tabs must be laid out in page order.
            tab.setTag(R.string.tag_ex, i);
        }
        // Matches the pager's starting page 0, and needs llTabs to have at least one child.
        lastSelectedTab = llTabs.getChildAt(0);
        lastSelectedTab.setSelected(true);
        banner = new ConvenientBanner(getActivity(), true);
        // Pages turn every 3000 ms once setAdData supplies them.
        banner.startTurning(3000);
        flAd.addView(banner);
        reuData();
        return root;
    }

    /**
     * Requests banner ads on the io scheduler and handles the reply on the main thread, where
     * setAdData can touch views. An error is only logged, which leaves the banner empty.
     */
    private void reuData() {
        addSubscription(
                apiService.queryBannerAds(1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(queryBannerAdsResponse -> setAdData(queryBannerAdsResponse), throwable -> Log.e(TAG, "reuData: ", throwable))
        );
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
        // Also runs after a tab click, because setCurrentItem changes the page. position must be a
        // valid child index of llTabs.
        lastSelectedTab.setSelected(false);
        lastSelectedTab = llTabs.getChildAt(position);
        lastSelectedTab.setSelected(true);
        if (position == 1) {
            ivAsk.setVisibility(View.VISIBLE);
        } else {
            ivAsk.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        // The ask button and the tabs share this listener, so any other view is treated as a tab
        // and must carry an integer tag.
        if (v.getId() == R.id.iv_ask) {
            FragmentBridgeActivity.launchFragmentWithTitle(v.getContext(), "AskFragment", "提问");
        } else {
            // For example, clicking the third tab reads tag 2, scrolls the pager to page 2 with
            // animation and highlights child 2.
            int index = (int) v.getTag(R.string.tag_ex);
            vpViewpager.setCurrentItem(index, true);
            lastSelectedTab.setSelected(false);
            lastSelectedTab = llTabs.getChildAt(index);
            lastSelectedTab.setSelected(true);
        }
    }

    private void setAdData(QueryBannerAdsResponse queryBannerAdsResponse) {
        // Each banner page gets a fresh NetworkImageHolderView fed from the reply's ad list, and
        // the two drawables mark the normal and the focused indicator dot.
        banner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();
            }
        }, queryBannerAdsResponse.getAdList())
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(position -> {
                    // position indexes the same list that was given to setPages, so the URL of the
                    // tapped ad is opened.
                    FragmentBridgeActivity.startAd(getActivity(), queryBannerAdsResponse.getAdList().get(position).getAdUrl());
                });
    }

    /**
     * Holds one banner page: createView makes its ImageView, then UpdateUI loads that ad's image
     * into it through Glide, tied to the fragment's activity.
     */
    class NetworkImageHolderView implements Holder<ADObj> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            // FIT_XY stretches the image to fill both width and height, ignoring its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, ADObj data) {
            Glide.with(getActivity()).load(data.getImageUrl()).into(imageView);
        }
    }

}
