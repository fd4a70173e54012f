/*
 * Exercises the habit catalogue as user 2: browsing habits by type, paging a type's list,
 * searching with an offer to create a missing name, and creating a habit. Screens open through the
 * FragmentBridgeActivity start helpers and HabitScreens.openNext, and views are found by their
 * visible text through findText and row. The adapters' backing lists are read live, and the tests
 * treat a size of 10 as one loaded page. Names get a nanoTime suffix so runs do not collide with
 * habits left on the server.
 */
package tv.qualatia.habit.fragments;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import tv.qualatia.habit.R;
import tv.qualatia.habit.TestSupport;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.activities.TabMainActivity;
import tv.qualatia.habit.adapters.ListHabitByTypeAdapter;
import tv.qualatia.habit.api.models.objs.HabitObj;
import tv.qualatia.habit.views.ClearableEditText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.qualatia.habit.fragments.HabitScreens.findText;
import static tv.qualatia.habit.fragments.HabitScreens.row;

/**
 * Finding a habit to start: the catalogue (J17), searching it (J18), creating one of my own (J19).
 */
@RunWith(RobolectricTestRunner.class)
public class HabitCatalogueTest {

    private int me;

    @Before
    public void setUp() {
        // signIn returns the user id, which the tests use to create and query that user's habits.
        me = TestSupport.signIn(2);
    }

    @Test
    public void catalogueListsHabitsByTypeAndJoinOpensTheSettings() {
        TabMainActivity.start(HabitScreens.caller());
        // The add icon on the tab screen is expected to open the catalogue as the next bridge
        // screen.
        Robolectric.buildActivity(TabMainActivity.class, TestSupport.nextScreen()).setup().get()
                .findViewById(R.id.iv_add).performClick();
        FragmentBridgeActivity bridge = HabitScreens.openNext();
        View root = bridge.getWindow().getDecorView();

        // Waits for both a type label and a habit row, since the tabs and their lists load
        // separately.
        TestSupport.waitUntil(() -> findText(root, "学习") != null && findText(root, "每天阅读半小时") != null);
        assertNotNull(findText(root, "运动"));
        // The join button sits in the habit's own row and shows the join label.
        assertNotNull(findText(row(root, "每天阅读半小时"), "加入"));
        row(root, "每天阅读半小时").findViewById(R.id.btn_join).performClick();

        Intent settings = TestSupport.nextScreen();
        assertEquals("HabitSettingsFragment", settings.getStringExtra("fragment_name"));
        assertEquals("每天阅读半小时", settings.getStringExtra("name"));
    }

    /** A type's second page, and coming back to the catalogue from a habit's page. */
    @Test
    public void typeListLoadsItsSecondPageAndShowsEachHabitOnceOnReturn() {
        FragmentBridgeActivity.startAddHabit(HabitScreens.caller());
        ActivityController<FragmentBridgeActivity> screen =
                Robolectric.buildActivity(FragmentBridgeActivity.class, TestSupport.nextScreen()).setup();
        View root = screen.get().getWindow().getDecorView();
        TestSupport.waitUntil(() -> findText(root, "运动") != null);
        ((ViewPager) screen.get().findViewById(R.id.viewPager)).setCurrentItem(2);
        TestSupport.waitUntil(() -> row(root, "每天跳绳") != null);
        // The row's parent is that tab's RecyclerView, and its adapter list is then watched as
        // pages arrive.
        RecyclerView sports = (RecyclerView) row(root, "每天跳绳").getParent();
        List<HabitObj> shown = ((ListHabitByTypeAdapter) sports.getAdapter()).getList();
        // The first page brings 10 rows; scrolling to the end must add exactly one more, giving
        // 11.
        TestSupport.waitUntil(() -> shown.size() == 10);

        TestSupport.scrollToEnd(sports);
        TestSupport.waitUntil(() -> shown.size() == 11);
        row(root, "每天骑自行车").performClick();
        assertEquals("TagDetailFragment", TestSupport.nextScreen().getStringExtra("fragment_name"));
        // Coming back from the habit's page restarts and resumes the catalogue. The test expects
        // this to reload the list, so the size leaves 11, and the reload must replace the old
        // rows; appending would repeat ids, which the distinct count below catches.
        screen.pause().stop().restart().resume();

        TestSupport.waitUntil(() -> shown.size() != 11);
        assertEquals(shown.size(), shown.stream().map(HabitObj::getId).distinct().count());
    }

    @Test
    public void searchShowsMatchesAndOffersToCreateTheMissingHabit() {
        // Taking nanoTime modulo 10000 keeps the suffix to at most four digits.
        HabitScreens.ownHabit(me, "每天浇花" + System.nanoTime() % 10000);
        FragmentBridgeActivity.startSearchHabit(HabitScreens.caller());
        FragmentBridgeActivity bridge = HabitScreens.openNext();
        View root = bridge.getWindow().getDecorView();
        // 按时完成作业 appears in the unfiltered list, so its arrival marks the search screen as loaded.
        TestSupport.waitUntil(() -> findText(root, "按时完成作业") != null);

        ClearableEditText input = (ClearableEditText) bridge.getSupportActionBar().getCustomView();
        input.setText("阅读");
        // The query runs on the IME search action, not on typing alone.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        // The create prompt is expected next to the partial matches, and habits that don't match
        // must be gone.
        TestSupport.waitUntil(() -> findText(root, "还没有“阅读”这个习惯，点击创建") != null);
        assertNotNull(findText(root, "每天阅读半小时"));
        assertNull(findText(root, "按时完成作业"));
        // Tapping the prompt opens the create screen with the query text as the name.
        bridge.findViewById(R.id.ll_empty_content).performClick();
        Intent create = TestSupport.nextScreen();
        assertEquals("CreateHabitFragment", create.getStringExtra("fragment_name"));
        assertEquals("阅读", create.getStringExtra("name"));

        // Clearing the input brings back the unfiltered list without a search action, and the
        // create prompt is hidden.
        input.setText("");
        TestSupport.waitUntil(() -> findText(root, "按时完成作业") != null);
        assertEquals(View.GONE, bridge.findViewById(R.id.ll_empty_content).getVisibility());

        // more than a page of matches: the end of the list brings the search's next page
        input.setText("每天");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView matches = bridge.findViewById(R.id.content_recycler_view);
        List<HabitObj> shown = ((ListHabitByTypeAdapter) matches.getAdapter()).getList();
        // The default row disappearing and 10 rows showing together mark the first search page
        // replacing the unfiltered list.
        TestSupport.waitUntil(() -> findText(root, "按时完成作业") == null && shown.size() == 10);
        TestSupport.scrollToEnd(matches);
        TestSupport.waitUntil(() -> shown.size() > 10);
        // Every loaded row, including those from the next page, must still contain the query.
        assertTrue(shown.stream().allMatch(habit -> habit.getName().contains("每天")));
    }

    @Test
    public void createsAndJoinsAHabitOfMyOwn() {
        String name = "每天背单词" + System.nanoTime() % 10000;
        FragmentBridgeActivity.startCreateHabit(HabitScreens.caller(), name);
        FragmentBridgeActivity bridge = HabitScreens.openNext();

        // The name comes from the start call, so finishing at once submits with the form's
        // defaults.
        shadowOf(bridge).clickMenuItem(R.id.btn_finish);

        TestSupport.waitUntil(() -> "创建成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(bridge.isFinishing());
        // Confirms through the API that the new habit now appears among my habits.
        assertTrue(HabitScreens.api().getHabits(me, 0, 4, "", 1).toBlocking().first().getHabitList()
                .stream().anyMatch(habit -> name.equals(habit.getName())));
    }
}
