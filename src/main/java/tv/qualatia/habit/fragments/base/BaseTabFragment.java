/*
 * Builds a tabbed page in onCreateView: the subclass layout is inflated, its pager gets an
 * adapter, titles are bound into the title row and the underline indicator is attached. Two paths
 * keep titles and pages in step: a page change marks its title selected, and a title click moves
 * the pager to the index stored in that title's tag. Subclasses supply views and page lists
 * through the abstract getters and may replace getAdapter.
 */
package tv.qualatia.habit.fragments.base;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.viewpagerindicator.UnderlinePageIndicator;

/**
 * A tab page: the layout from getContentLayoutRes with a pager of the fragments from
 * getFragments (or getAdapter), a title per page in getTitleView and the indicator under them.
 * A title click shows its page. Subclasses bind their other views in onBindOtherView.
 */
public abstract class BaseTabFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set first in onCreateView and exposed through getContentView, so subclass getters can reach
     * the inflated layout.
     */
    private View contentView;
    /**
     * Must be assigned before bindTitles runs, because bindTitles reads its current item.
     */
    private ViewPager viewPager;

    protected abstract int getContentLayoutRes();

    protected abstract LinearLayout getTitleView();

    protected abstract UnderlinePageIndicator getIndicator();

    protected abstract ViewPager getViewPager();

    protected abstract String[] getTitles();

    /**
     * Each class is instantiated by name, so it needs a public no-argument constructor.
     */
    protected abstract Class<BaseFragment>[] getFragments();

    /**
     * The arguments of each page's fragment, by position; null gives none.
     */
    protected Bundle[] getFragmentArgs() {
        return null;
    }

    /**
     * Reads fragments, arguments and titles once, when the adapter is built; later changes to what
     * the getters return do not reach it.
     */
    protected FragmentStatePagerAdapter getAdapter() {
        final Class<BaseFragment>[] fragments = getFragments();
        final Bundle[] args = getFragmentArgs();
        final String[] titles = getTitles();
        return new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // A null array or a position past its end gives null arguments; for example, with
                // 3 fragments and 2 bundles, position 2 gets none.
                return Fragment.instantiate(getContext(), fragments[position].getName(),
                        args != null && position < args.length ? args[position] : null);
            }

            @Override
            public int getCount() {
                // The page count comes from fragments alone, so titles needs at least as many
                // entries or getPageTitle fails on the missing index.
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        };
    }

    protected void onBindOtherView(View view) {
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated first, since the abstract view getters called next depend on this layout.
        contentView = inflater.inflate(getContentLayoutRes(), container, false);
        viewPager = getViewPager();
        // The adapter has to be set before the indicator's setViewPager, which refuses a pager
        // that has no adapter.
        viewPager.setAdapter(getAdapter());
        bindTitles(getTitleView(), getTitles());
        getIndicator().setViewPager(viewPager);
        // Keeps title selection in step with swipes as well as with title clicks.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTitle(position);
            }
        });
        // Runs last, so subclasses see the pager, titles and indicator already wired.
        onBindOtherView(contentView);
        return contentView;
    }

    /**
     * Titles go into the title view's children in order (a TextView child gets the text); missing
     * children are added as text tabs. Each is tagged with its page index.
     */
    private void bindTitles(LinearLayout titleView, String[] titles) {
        // Colors are matched in order: the first applies in the selected state and the empty state
        // set matches every other state.
        ColorStateList colors = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[0]},
                new int[]{0xFF00B6F8, 0xFF666666});
        // Title i goes into child i. Children past the number of titles are left untagged and
        // without a click listener.
        for (int i = 0; i < titles.length; i++) {
            View title = titleView.getChildAt(i);
            if (title == null) {
                TextView text = new TextView(getContext());
                text.setGravity(Gravity.CENTER);
                text.setTextColor(colors);
                // Width 0 with weight 1 splits the row equally among the added tabs.
                titleView.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                title = text;
            }
            if (title instanceof TextView) {
                ((TextView) title).setText(titles[i]);
            }
            // The Integer tag is what onClick reads to choose the page.
            title.setTag(i);
            title.setOnClickListener(this);
        }
        // Marks the title of the pager's starting page, since no page change event fires for it.
        selectTitle(viewPager.getCurrentItem());
    }

    private void selectTitle(int position) {
        LinearLayout titleView = getTitleView();
        // Walks every child, so extra children past the titles are deselected too.
        for (int i = 0; i < titleView.getChildCount(); i++) {
            titleView.getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    public void onClick(View v) {
        // Views without an Integer tag are ignored, so views that were not bound as titles do not
        // move the pager.
        if (v.getTag() instanceof Integer) {
            viewPager.setCurrentItem((Integer) v.getTag());
        }
    }
}
