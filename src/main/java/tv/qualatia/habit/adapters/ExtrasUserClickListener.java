/*
 * Click listener that opens the user-info screen through FragmentBridgeActivity for the UserObj
 * given at construction. It starts that screen from the clicked view's context.
 */
package tv.qualatia.habit.adapters;

import android.view.View;

import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.api.models.objs.UserObj;

class ExtrasUserClickListener implements View.OnClickListener
{
    final HabitDetailAdapter.ExtrasViewHolder holder;
    final UserObj user;

    ExtrasUserClickListener(HabitDetailAdapter.ExtrasViewHolder holder, UserObj user)
    {
        this.holder = holder;
        this.user = user;
    }

    @Override
    public void onClick(View v)
    {
        FragmentBridgeActivity.startUserInfo(v.getContext(), user);
    }
}
