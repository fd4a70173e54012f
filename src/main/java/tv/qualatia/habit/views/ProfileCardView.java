/*
 * A ChoiceView with male as the first option and female as the second, each passed to its own
 * click listener.
 */
package tv.qualatia.habit.views;

import android.content.Context;

/**
 * Gender picker of the profile screen (1 male, 2 female).
 */
public class ProfileCardView extends ChoiceView {

    public ProfileCardView(Context context) {
        super(context, "男", "女");
    }

    public void setGender(int gender) {
        // Any value other than 1 or 2, such as 0, leaves both options unselected.
        check(gender == 1, gender == 2);
    }

    public void setOnMaleClickListener(OnClickListener listener) {
        setFirstClickListener(listener);
    }

    public void setOnFemaleClickListener(OnClickListener listener) {
        setSecondClickListener(listener);
    }
}
