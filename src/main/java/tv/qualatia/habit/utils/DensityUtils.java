/*
 * Converts dp to pixels with the screen density, rounded: 10 dp at density 2.5 gives 25 px.
 */
package tv.qualatia.habit.utils;

import android.content.res.Resources;

public class DensityUtils {

    public static int dpToPx(Resources resources, float dp) {
        return Math.round(dp * resources.getDisplayMetrics().density);
    }
}
