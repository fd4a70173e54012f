/*
 * Supplies four fragment pages for a column screen, and columnType picks which set. Type 1 gives
 * three status-list pages, told apart by a "type" argument equal to the page index, followed by a
 * tags page. Any other type gives article, Q&A, appointment and video pages. Page titles come from
 * the array given to setTitles.
 */
package tv.qualatia.habit.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import tv.qualatia.habit.fragments.ColumnStatusFragment;
import tv.qualatia.habit.fragments.ColumnStatusTagsFragment;
import tv.qualatia.habit.fragments.column.AppointmentFragment;
import tv.qualatia.habit.fragments.column.ArticleFragment;
import tv.qualatia.habit.fragments.column.EduQAFragment;
import tv.qualatia.habit.fragments.column.VideoFragment;

public class ColumnPagerAdapter extends FragmentStatePagerAdapter
{
    private String[] titles;
    /**
     * Defaults to 1. getItem reads it each time it builds a page, so set it before the pager
     * creates its pages.
     */
    int columnType = 1;

    public ColumnPagerAdapter(FragmentManager fm)
    {
        super(fm);
    }

    public void setTitles(String[] titles)
    {
        this.titles = titles;
    }

    public void setColumnType(int type)
    {
        this.columnType = type;
    }

    /**
     * Return the Fragment associated with a specified position.
     *
     * @param position
     */
    @Override
    public Fragment getItem(int position)
    {
        Fragment fragment = null;
        if (columnType == 1)
        {
            switch (position)
            {
                case 0:
                case 1:
                case 2:
                    fragment = ColumnStatusFragment.newInstance();
                    Bundle args = new Bundle();
                    // Pages 0, 1 and 2 share one fragment class and differ only by this argument;
                    // for example, page 2 gets type 2.
                    args.putInt("type", position);
                    fragment.setArguments(args);
                    break;
                case 3:
                default:
                    fragment = ColumnStatusTagsFragment.newInstance();
            }
        } else
        {
            switch (position)
            {
                case 0:
                    fragment = ArticleFragment.newInstance();
                    break;
                case 1:
                    fragment = EduQAFragment.newInstance();
                    break;
                case 2:
                    fragment = AppointmentFragment.newInstance();
                    break;
                case 3:
                default:
                    fragment = VideoFragment.newInstance();
            }
        }
        return fragment;
    }

    /**
     * Return the title of the item at {@code position}.
     *
     * @param position
     */
    @Override
    public CharSequence getPageTitle(int position)
    {
        return titles[position];
    }

    /**
     * Return the number of views available.
     */
    @Override
    public int getCount()
    {
        // The count is fixed at four, so titles must be set with at least four entries before any
        // title is requested, or titles[position] throws.
        return 4;
    }
}
