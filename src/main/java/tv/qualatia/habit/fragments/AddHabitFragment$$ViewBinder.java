/*
 * Finds the tab indicator and view pager in the inflated view by resource id, casts each to its
 * field's type and stores it in the fragment. unbind sets both fields back to null, so the
 * fragment keeps no views after its view is gone.
 */
package tv.qualatia.habit.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.viewpagerindicator.TabPageIndicator;

import tv.qualatia.habit.R;

public class AddHabitFragment$$ViewBinder<T extends tv.qualatia.habit.fragments.AddHabitFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is not in the layout.
    view = finder.findRequiredView(source, R.id.tabPageIndicator, "field 'tabPageIndicator'");
    target.tabPageIndicator = finder.castView(view, R.id.tabPageIndicator, "field 'tabPageIndicator'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.tabPageIndicator = null;
    target.viewPager = null;
  }
}
