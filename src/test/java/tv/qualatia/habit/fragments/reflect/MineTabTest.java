/*
 * Robolectric tests of the Mine tab and of another user's home screen, built on MineScreens and
 * TestSupport.waitUntil, with HabitBackend making single API calls fail. Each test signs in one or
 * more users, creates follows and check-ins through the API, then opens screens the way the app
 * does and reads view fields and adapter lists directly. pageList and
 * secondPageThenAnotherTabAndBack are shared by the Mine tab and the user home, since both hold
 * pager pages with an index field. They check that a failed page is requested again on the next
 * pull-up and that rows survive leaving and returning to a page. The last test checks that header
 * taps do nothing while the profile has not loaded.
 */
package tv.qualatia.habit.fragments.reflect;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.HabitBackend;
import tv.qualatia.habit.R;
import tv.qualatia.habit.TestSupport;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.activities.TabMainActivity;
import tv.qualatia.habit.adapters.base.BaseHeaderFooterAdapter;
import tv.qualatia.habit.api.models.objs.UserObj;
import tv.qualatia.habit.chat.activities.ChatActivity;
import tv.qualatia.habit.utils.SessionUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static tv.qualatia.habit.fragments.reflect.MineScreens.api;

/**
 * The Mine tab (J48) and another user's home, opened from the fans list (J56).
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Test
    public void mineTabShowsTheCountsAndThePages() {
        // signIn returns the signed-in user's id, and the second call leaves the session on "me"
        // for everything below.
        int other = TestSupport.signIn(2);
        int me = TestSupport.signIn(2);
        // The follow is made as me, so the tab is expected to show one follow and no fans.
        api().changeAttention(other, 1, 0).toBlocking().first();
        String habit = "早睡早起" + System.nanoTime();
        // checkIn joins one habit and checks in once, which is what the "5" point value below
        // relies on.
        MineScreens.checkIn(me, habit);

        MineFragment mine = MineScreens.openMine();
        assertEquals(SessionUtils.getUserName(), mine.tvName.getText().toString());
        assertEquals("1", mine.tvFocus.getText().toString());
        assertEquals("0", mine.tvFans.getText().toString());
        assertEquals("积分", ((TextView) mine.llTabs.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("5", ((TextView) mine.llTabs.getChildAt(0).findViewById(R.id.tv_value)).getText().toString());
        assertEquals(3, mine.llPagerTitle.getChildCount());
        assertEquals("我的习惯", ((TextView) mine.llPagerTitle.getChildAt(1)).getText().toString());

        MinePagerItemFragment[] growth = new MinePagerItemFragment[1];
        // Pager pages are created lazily. Each poll lets frames run, rescans the child fragments
        // for the page with index 0 and stops once its adapter list has entries.
        TestSupport.waitUntil(() -> {
            MineScreens.settle();
            for (Fragment page : mine.getChildFragmentManager().getFragments()) {
                if (page instanceof MinePagerItemFragment && ((MinePagerItemFragment) page).index == 0) {
                    growth[0] = (MinePagerItemFragment) page;
                }
            }
            return growth[0] != null
                    && !((BaseHeaderFooterAdapter<?>) growth[0].contentRecyclerView.getAdapter()).getList().isEmpty();
        });
        // The single check-in must give exactly one growth entry.
        assertEquals(1, ((BaseHeaderFooterAdapter<?>) growth[0].contentRecyclerView.getAdapter()).getList().size());
    }

    @Test
    public void anotherUsersHomeFollowsAndOpensTheChat() {
        int other = TestSupport.signIn(2);
        // The other user's details are captured before signing in again, because the session then
        // changes to me.
        UserObj otherUser = SessionUtils.getCurrentUser();
        // Session captures the current user and token when it is created, and use() restores them
        // later.
        MineScreens.Session fan = new MineScreens.Session();
        int me = TestSupport.signIn(2);
        MineScreens.Session mine = new MineScreens.Session();
        fan.use();
        // Acting as the other user, the test follows me and then switches back, so my fans list
        // holds exactly this one user.
        api().changeAttention(me, 1, 0).toBlocking().first();
        mine.use();

        Fragment fans = MineScreens.openFrom(MineScreens.openMine(), R.id.ll_followers);
        RecyclerView list = fans.getView().findViewById(R.id.content_recycler_view);
        // The adapter is set asynchronously, and the settle call afterwards lays out the rows, so
        // getChildAt(0) is the only fan.
        TestSupport.waitUntil(() -> list.getAdapter() != null);
        MineScreens.settle();
        list.getChildAt(0).performClick();
        UserInfoFragment home = MineScreens.openNext();
        // The home screen loads the profile asynchronously, so the test waits until the shown name
        // matches.
        TestSupport.waitUntil(() -> otherUser.getUserName().contentEquals(home.tvName.getText()));
        assertEquals("关注", home.btnFollow.getText().toString());

        home.btnFollow.performClick();
        TestSupport.waitUntil(() -> "取消关注".contentEquals(home.btnFollow.getText()));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // The attention flag is read back from the API to show that the follow reached the
        // backend.
        assertEquals(1, api().getUserInfo(other).toBlocking().first().getAttented());

        home.btnPrivateMessage.performClick();
        assertEquals(ChatActivity.class.getName(), TestSupport.nextScreen().getComponent().getClassName());
    }

    /** The list of the pager's page at the index, once it shows rows, other than the list given. */
    private static RecyclerView pageList(Fragment tabs, int index, RecyclerView not) {
        RecyclerView[] list = new RecyclerView[1];
        TestSupport.waitUntil(() -> {
            MineScreens.settle();
            // Both Mine and user-home pages are matched by index, and when several match, the one
            // later in the fragment list wins.
            for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
                if (page instanceof MinePagerItemFragment && ((MinePagerItemFragment) page).index == index) {
                    list[0] = ((MinePagerItemFragment) page).contentRecyclerView;
                } else if (page instanceof UserPagerItemFragment && ((UserPagerItemFragment) page).index == index) {
                    list[0] = ((UserPagerItemFragment) page).contentRecyclerView;
                }
            }
            // The not argument excludes an earlier list, so after a switch the wait ends only on a
            // different RecyclerView for that index.
            return list[0] != null && list[0] != not
                    && !((BaseHeaderFooterAdapter<?>) list[0].getAdapter()).getList().isEmpty();
        });
        return list[0];
    }

    /** Pulls up the first page's second page, which fails once, then goes to the last page and back. */
    private static void secondPageThenAnotherTabAndBack(Fragment tabs, ViewPager pager) {
        RecyclerView list = pageList(tabs, 0, null);
        // The test also waits for page 1 to show rows before it acts on page 0.
        pageList(tabs, 1, null);
        List<?> items = ((BaseHeaderFooterAdapter<?>) list.getAdapter()).getList();
        // Eleven check-ins give eleven items, of which the first load shows ten, leaving one for
        // the next page.
        assertEquals(10, items.size());
        // The first habit/habitList request fails. The loop keeps pulling up until the items list
        // captured above has eleven entries, so the failed page has to be requested again.
        HabitBackend.failNext("habit/habitList");
        TestSupport.waitUntil(() -> {
            MineScreens.pullUp(list);
            return items.size() == 11;
        });

        // After moving to page 2 and back without smooth scrolling, pageList is given the old list
        // to skip, so the check below runs on a different RecyclerView for page 0.
        pager.setCurrentItem(2, false);
        MineScreens.settle();
        pager.setCurrentItem(0, false);
        RecyclerView again = pageList(tabs, 0, list);
        // The rows loaded earlier, including the one from the retried page, are still all there.
        assertEquals(11, ((BaseHeaderFooterAdapter<?>) again.getAdapter()).getList().size());
    }

    @Test
    public void habitPagesAskAgainForAFailedPageAndKeepTheirRowsOverATabSwitch() {
        int me = TestSupport.signIn(2);
        // The eleven habits are needed so that the own home's pager also has more than one page.
        MineScreens.elevenCheckIns(me);
        MineFragment mine = MineScreens.openMine();
        secondPageThenAnotherTabAndBack(mine, mine.vpViewpager);

        // The user home is opened for the signed-in user, and openNext builds the bridge screen
        // from the intent this starts.
        FragmentBridgeActivity.startUserInfo(mine.getActivity(), SessionUtils.getCurrentUser());
        UserInfoFragment home = MineScreens.openNext();
        secondPageThenAnotherTabAndBack(home, home.vpViewpager);
    }

    @Test
    public void headerTapsBeforeTheProfileHasComeDoNothing() {
        TestSupport.signIn(2);
        // The profile request fails, so mineInfoResponse stays null while the header views still
        // exist.
        HabitBackend.failNext("mine/getUserBaseInfo");
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_mine).performClick();
        MineFragment[] mine = new MineFragment[1];
        // The wait covers only the view, not the profile data.
        TestSupport.waitUntil(() -> (mine[0] = (MineFragment) main.getSupportFragmentManager().findFragmentByTag("tab3")) != null
                && mine[0].getView() != null);
        // All four header targets are tapped while no profile data is present.
        mine[0].llFollowers.performClick();
        mine[0].llFollowing.performClick();
        mine[0].ivAvatar.performClick();
        mine[0].llTabs.findViewById(R.id.ll_tab_point).performClick();
        assertNull(mine[0].mineInfoResponse);

        // The profile request fails a second time, so the user home also has no profile when its
        // avatar is tapped.
        HabitBackend.failNext("mine/getUserBaseInfo");
        FragmentBridgeActivity.startUserInfo(main, SessionUtils.getCurrentUser());
        UserInfoFragment home = MineScreens.openNext();
        home.ivAvatar.performClick();
        // openNext has already consumed the bridge intent, so a null here means no other screen is
        // waiting in the started queue.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
