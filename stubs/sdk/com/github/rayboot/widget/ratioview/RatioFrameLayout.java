package com.github.rayboot.widget.ratioview;

import android.content.Context;
import android.widget.FrameLayout;
import android.util.AttributeSet;

/**
 * Stand-in for rayboot's RatioFrameLayout: a FrameLayout whose height follows its width (see RatioMeasure).
 */
public class RatioFrameLayout extends FrameLayout {
    private float ratio;

    public RatioFrameLayout(Context context) {
        super(context);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ratio = RatioMeasure.read(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, RatioMeasure.heightSpec(widthMeasureSpec, heightMeasureSpec, ratio));
    }
}
