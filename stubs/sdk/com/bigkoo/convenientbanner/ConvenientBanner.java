/*
 * Builds the banner from a ViewPager filling the frame and a row of dot ImageViews along its
 * bottom. setPages swaps in the data and redraws the dots. The adapter makes a new holder for each
 * page and maps a pager position to data index position % size, and each page change repaints the
 * dots. A looping pager with more than one page has size × 1000 positions and starts at size ×
 * 500: with 3 pages it starts at position 1500, which is index 0. Turning is a Runnable posted
 * again every turningTime while the banner is attached, and it jumps to position 0 after the last
 * one.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ConvenientBanner: a pager of pages made by holders, with a row of dots, turning by
 * itself every given time while on screen. With canLoop the pages go round in both directions.
 */
public class ConvenientBanner<T> extends FrameLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    /** How many times the pages are repeated in a looping pager, so both ends are far away. */
    private static final int LOOP_ROUNDS = 1000;

    private boolean canLoop = true;
    private ViewPager pager;
    private LinearLayout dots;
    private List<T> data = new ArrayList<>();
    private CBViewHolderCreator creator;
    private OnItemClickListener clickListener;
    private int[] indicatorRes;
    private long turningTime;

    /**
     * Touching the banner does not pause turning in this stub, unlike ConvenientBanner, which
     * stops turning on touch down and restarts it on touch up or cancel.
     */
    private final Runnable turner = new Runnable() {
        @Override
        public void run() {
            int next = pager.getCurrentItem() + 1;
            pager.setCurrentItem(next < adapter.getCount() ? next : 0);
            postDelayed(this, turningTime);
        }
    };

    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return looping() ? data.size() * LOOP_ROUNDS : data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // New pages replace every page made before.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int index = position % data.size();
            Holder holder = (Holder) creator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), index, data.get(index));
            view.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onItemClick(index);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    };

    public ConvenientBanner(Context context, boolean canLoop) {
        super(context);
        this.canLoop = canLoop;
        init(context);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        pager = new ViewPager(context);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (!data.isEmpty()) {
                    showDot(position % data.size());
                }
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    private boolean looping() {
        return canLoop && data.size() > 1;
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        creator = holderCreator;
        data = datas == null ? new ArrayList<T>() : datas;
        adapter.notifyDataSetChanged();
        // A looping pager starts on a first page in the middle of its rounds.
        pager.setCurrentItem(looping() ? data.size() * (LOOP_ROUNDS / 2) : 0, false);
        setPageIndicator(indicatorRes);
        return this;
    }

    /**
     * res[0] is the dot of the other pages, res[1] the dot of the page shown.
     */
    public ConvenientBanner setPageIndicator(int[] res) {
        indicatorRes = res;
        dots.removeAllViews();
        if (res != null) {
            int margin = (int) (4 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < data.size(); i++) {
                ImageView dot = new ImageView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(margin, margin, margin, margin);
                dots.addView(dot, params);
            }
            if (!data.isEmpty()) {
                showDot(pager.getCurrentItem() % data.size());
            }
        }
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        int horizontal = align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? Gravity.LEFT
                : align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) dots.getLayoutParams()).gravity = Gravity.BOTTOM | horizontal;
        dots.requestLayout();
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
        return this;
    }

    /**
     * Turns to the next page every ms milliseconds while the banner is on screen; with no pages
     * it waits for them.
     */
    public ConvenientBanner startTurning(long ms) {
        turningTime = ms;
        removeCallbacks(turner);
        if (ViewCompat.isAttachedToWindow(this)) {
            postDelayed(turner, turningTime);
        }
        return this;
    }

    private void showDot(int index) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            ((ImageView) dots.getChildAt(i)).setImageResource(indicatorRes[i == index ? 1 : 0]);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turningTime > 0) {
            removeCallbacks(turner);
            postDelayed(turner, turningTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turner);
        super.onDetachedFromWindow();
    }
}
