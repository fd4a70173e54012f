/*
 * Click listener that opens the user-info screen through FragmentBridgeActivity for the UserObj
 * fixed at construction. It starts that screen from the clicked view's context.
 */
package tv.qualatia.habit.adapters;

import android.view.View;

import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.api.models.objs.UserObj;

class HabitDetailUserClickListener implements View.OnClickListener
{
    final HabitDetailAdapter adapter;
    final UserObj user;

    HabitDetailUserClickListener(HabitDetailAdapter adapter, UserObj user)
    {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v)
    {
        FragmentBridgeActivity.startUserInfo(v.getContext(), user);
    }
}
