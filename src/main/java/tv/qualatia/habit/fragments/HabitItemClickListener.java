/*
 * Click handler shared by habit list rows and their join buttons; it reads the HabitObj stored in
 * the clicked view's tag and opens that habit's detail or settings screen.
 */
package tv.qualatia.habit.fragments;

import android.view.View;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.api.models.objs.HabitObj;

class HabitItemClickListener implements View.OnClickListener {
    final HabitFragment fragment;

    HabitItemClickListener(HabitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Views with any other id fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.rl_habit_item:
                // The tag is read under the R.string.tag_ex key, and a view without that tag gives
                // null, so the click is ignored.
                HabitObj habitObj = (HabitObj) v.getTag(R.string.tag_ex);
                if (null != habitObj) {
                    FragmentBridgeActivity.startTagDetailFromHabit(fragment.getActivity(), habitObj);
                }
                break;
            case R.id.btn_join:
                HabitObj settingObj = (HabitObj) v.getTag(R.string.tag_ex);
                if (null != settingObj) {
                    FragmentBridgeActivity.startHabitSettings(fragment.getActivity(), settingObj);
                }
                break;
        }
    }
}
