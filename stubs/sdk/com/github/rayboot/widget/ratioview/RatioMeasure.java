package com.github.rayboot.widget.ratioview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shared part of the ratio views (stand-ins for rayboot's ratioview): the ratio comes from the
 * layout's app:ratio attribute (height = width x ratio); 0 measures the view normally.
 */
final class RatioMeasure {

    static float read(Context context, AttributeSet attrs) {
        int attr = context.getResources().getIdentifier("ratio", "attr", context.getPackageName());
        if (attrs == null || attr == 0) {
            return 0;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
        float ratio = a.getFloat(0, 0);
        a.recycle();
        return ratio;
    }

    static int heightSpec(int widthMeasureSpec, int heightMeasureSpec, float ratio) {
        if (ratio <= 0 || View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
            return heightMeasureSpec;
        }
        int height = Math.round(View.MeasureSpec.getSize(widthMeasureSpec) * ratio);
        return View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
    }
}
