package com.github.rayboot.widget.ratioview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Stand-in for rayboot's RatioViewPager: a ViewPager whose height follows its width (see RatioMeasure).
 */
public class RatioViewPager extends ViewPager {
    private float ratio;

    public RatioViewPager(Context context) {
        super(context);
    }

    public RatioViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        ratio = RatioMeasure.read(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, RatioMeasure.heightSpec(widthMeasureSpec, heightMeasureSpec, ratio));
    }
}
