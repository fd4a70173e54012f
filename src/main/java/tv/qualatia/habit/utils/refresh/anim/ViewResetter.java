/*
 * Returns a view to its untransformed state: full opacity, unit scale, and no translation or
 * rotation. The pivot goes to the center, and the animator's interpolator is cleared.
 */
package tv.qualatia.habit.utils.refresh.anim;

import android.support.v4.view.ViewCompat;
import android.view.View;

public class ViewResetter {

    public static void reset(View view) {
        ViewCompat.setAlpha(view, 1);
        ViewCompat.setScaleY(view, 1);
        ViewCompat.setScaleX(view, 1);
        ViewCompat.setTranslationY(view, 0);
        ViewCompat.setTranslationX(view, 0);
        ViewCompat.setRotation(view, 0);
        ViewCompat.setRotationY(view, 0);
        ViewCompat.setRotationX(view, 0);
        // The pivot uses the measured size with integer division, so a 101-pixel-tall view pivots
        // at 50 and an unmeasured view at 0.
        view.setPivotY(view.getMeasuredHeight() / 2);
        ViewCompat.setPivotX(view, view.getMeasuredWidth() / 2);
        ViewCompat.animate(view).setInterpolator(null);
    }
}
