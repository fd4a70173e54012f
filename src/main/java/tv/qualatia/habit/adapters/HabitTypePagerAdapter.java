/*
 * Builds one ListHabitByTypeFragment page for each habit type in the response given to
 * setResponse, and titles each page with that type's name.
 */
package tv.qualatia.habit.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import tv.qualatia.habit.api.models.objs.HabitTypeObj;
import tv.qualatia.habit.api.models.responses.HabitTypeResponse;
import tv.qualatia.habit.fragments.ListHabitByTypeFragment;

/**
 * 习惯分类
 */
public class HabitTypePagerAdapter extends FragmentStatePagerAdapter {

    private HabitTypeResponse response;

    public HabitTypePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setResponse(HabitTypeResponse response) {
        this.response = response;
    }




    @Override
    public Fragment getItem(int position) {
        return ListHabitByTypeFragment.newInstance(getHabitType(position));
    }

    @Override
    public int getCount() {
        // There are zero pages until a response with a non-null type list is set, so the pager
        // shows nothing instead of reading a null list.
        return response != null && response.getTypeList() != null ? response.getTypeList().size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getHabitType(position).getName();
    }

    /**
     * Reached only for positions below getCount, and a non-zero count means the response and its
     * list are both non-null.
     */
    private HabitTypeObj getHabitType(int position) {
        return response.getTypeList().get(position);
    }
}
