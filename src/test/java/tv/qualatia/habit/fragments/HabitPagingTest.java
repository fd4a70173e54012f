/*
 * Tests of a race between two page loads, one in each of two lists: a page-1 reply that arrives
 * after the page counter has already moved on. Each test waits for the first page, removes one row
 * from the adapter's live list, calls the fragment's page-1 request and then sets page to 2 before
 * the reply is handled. The list must end with all the page-1 rows again. One test covers
 * ListHabitByTypeFragment on the add-habit screen, the other HabitsPagerItemFragment on the tabs.
 * Because shown is the adapter's own list, polling it sees what the reply does.
 */
package tv.qualatia.habit.fragments;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import tv.qualatia.habit.R;
import tv.qualatia.habit.TestSupport;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.activities.TabMainActivity;
import tv.qualatia.habit.adapters.HabitsAdapter;
import tv.qualatia.habit.adapters.ListHabitByTypeAdapter;
import tv.qualatia.habit.api.models.objs.HabitObj;

import static org.junit.Assert.assertEquals;
import static tv.qualatia.habit.fragments.HabitScreens.findText;
import static tv.qualatia.habit.fragments.HabitScreens.join;
import static tv.qualatia.habit.fragments.HabitScreens.row;
import static tv.qualatia.habit.fragments.reflect.DiscoveryTest.child;

/**
 * A page-1 reply that comes in after a pull-up has moved the page on replaces the rows, in the
 * catalogue's type list (J17) and in a family member's habit list (J15).
 */
@RunWith(RobolectricTestRunner.class)
public class HabitPagingTest {

    @Test
    public void typeListReplacesItsRowsWithALatePageOne() {
        TestSupport.signIn(2);
        FragmentBridgeActivity.startAddHabit(HabitScreens.caller());
        FragmentBridgeActivity screen =
                Robolectric.buildActivity(FragmentBridgeActivity.class, TestSupport.nextScreen()).setup().get();
        View root = screen.getWindow().getDecorView();
        TestSupport.waitUntil(() -> findText(root, "运动") != null);
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(2);
        TestSupport.waitUntil(() -> row(root, "每天跳绳") != null);
        // The row's parent RecyclerView gives both the adapter and, through child, the fragment
        // that owns the list.
        RecyclerView sports = (RecyclerView) row(root, "每天跳绳").getParent();
        List<HabitObj> shown = ((ListHabitByTypeAdapter) sports.getAdapter()).getList();
        // The full first page holds ten rows; the test waits for all of them before changing
        // anything.
        TestSupport.waitUntil(() -> shown.size() == 10);
        ListHabitByTypeFragment list = child(screen, ListHabitByTypeFragment.class, sports);

        // After the removal the list holds 9, so any size other than 9 means the late reply has
        // been handled; setting page to 2 after the request acts like a pull-up that moved the
        // page on while page 1 was still in flight.
        shown.remove(0);
        list.requestHabits(1);
        list.page = 2;
        TestSupport.waitUntil(() -> shown.size() != 9);
        // Ten means the reply replaced the rows rather than adding to the shortened list.
        assertEquals(10, shown.size());
    }

    @Test
    public void memberListReplacesItsRowsWithALatePageOne() {
        int me = TestSupport.signIn(2);
        // Two habits joined for the child make a first page of two rows.
        join(me, 101, 0, "1111111");
        join(me, 201, 0, "1111111");
        TabMainActivity.start(HabitScreens.caller());
        TabMainActivity tabs = Robolectric.buildActivity(TabMainActivity.class, TestSupport.nextScreen()).setup().get();
        View pager = tabs.findViewById(R.id.vp_viewpager);
        TestSupport.waitUntil(() -> findText(pager, "每天阅读半小时") != null && findText(pager, "早睡早起") != null);
        RecyclerView childsHabits = (RecyclerView) row(pager, "每天阅读半小时").getParent();
        HabitsPagerItemFragment list = child(tabs, HabitsPagerItemFragment.class, childsHabits);
        List<HabitObj> shown = ((HabitsAdapter) childsHabits.getAdapter()).getList();

        shown.remove(0);
        list.loadHabits(1);
        list.page = 2;
        // The removal leaves 1 row; a size of 2 means the page-1 reply restored the list.
        TestSupport.waitUntil(() -> shown.size() != 1);
        assertEquals(2, shown.size());
    }
}
