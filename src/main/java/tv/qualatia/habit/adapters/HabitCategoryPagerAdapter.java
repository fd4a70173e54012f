/*
 * Pages through a fixed set of three habit types built in the constructor, with ids 0, 2 and 3 in
 * that order. Each page is a HabitsPagerItemFragment made from the type at its index. The page
 * count is the size of that list.
 */
package tv.qualatia.habit.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import tv.qualatia.habit.api.models.objs.HabitTypeObj;
import tv.qualatia.habit.fragments.HabitsPagerItemFragment;

public class HabitCategoryPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;

    private List<HabitTypeObj> habitTypes = new ArrayList<>();

    public HabitCategoryPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        HabitTypeObj h= new HabitTypeObj();
        h.setId(0);
        h.setName("孩子的习惯");
        habitTypes.add(h);

        h= new HabitTypeObj();
        h.setId(2);
        h.setName("妈妈的习惯");
        habitTypes.add(h);

        h= new HabitTypeObj();
        h.setId(3);
        h.setName("爸爸的习惯");
        habitTypes.add(h);

        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 1 maps to the type with id 2, because the ids skip 1. The fragment receives the
        // whole HabitTypeObj.
        return HabitsPagerItemFragment.newInstance(habitTypes
                .get(position));
    }

    @Override
    public int getCount() {
        return habitTypes.size();
    }
}
