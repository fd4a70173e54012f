package com.github.rayboot.widget.ratioview;

import android.content.Context;
import android.widget.ImageView;
import android.util.AttributeSet;

/**
 * Stand-in for rayboot's RatioImageView: an ImageView whose height follows its width (see RatioMeasure).
 */
public class RatioImageView extends ImageView {
    private float ratio;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ratio = RatioMeasure.read(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, RatioMeasure.heightSpec(widthMeasureSpec, heightMeasureSpec, ratio));
    }
}
