/*
 * A ChoiceView with yes as the first option and no as the second, each passed to its own click
 * listener.
 */
package tv.qualatia.habit.views;

import android.content.Context;

/**
 * Head-teacher picker of the profile screen (1 yes, 0 no).
 */
public class ProfileFooterView extends ChoiceView {

    public ProfileFooterView(Context context) {
        super(context, "是", "否");
    }

    public void setHeadteacher(int headteacher) {
        // Only 1 and 0 select an option; any other value leaves both unselected.
        check(headteacher == 1, headteacher == 0);
    }

    public void setOnYesClickListener(OnClickListener listener) {
        setFirstClickListener(listener);
    }

    public void setOnNoClickListener(OnClickListener listener) {
        setSecondClickListener(listener);
    }
}
