package tv.qualatia.habit.fragments.reflect;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tv.qualatia.habit.R;
import tv.qualatia.habit.TestSupport;
import tv.qualatia.habit.adapters.base.BaseHeaderFooterAdapter;
import tv.qualatia.habit.api.models.objs.UserObj;
import tv.qualatia.habit.chat.activities.ChatActivity;
import tv.qualatia.habit.utils.SessionUtils;

import static org.junit.Assert.assertEquals;
import static tv.qualatia.habit.fragments.reflect.MineScreens.api;

/**
 * The Mine tab (J48) and another user's home, opened from the fans list (J56).
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Test
    public void mineTabShowsTheCountsAndThePages() {
        int other = TestSupport.signIn(2);
        int me = TestSupport.signIn(2);
        api().changeAttention(other, 1, 0).toBlocking().first();
        String habit = "早睡早起" + System.nanoTime();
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
        assertEquals(1, ((BaseHeaderFooterAdapter<?>) growth[0].contentRecyclerView.getAdapter()).getList().size());
    }

    @Test
    public void anotherUsersHomeFollowsAndOpensTheChat() {
        int other = TestSupport.signIn(2);
        UserObj otherUser = SessionUtils.getCurrentUser();
        MineScreens.Session fan = new MineScreens.Session();
        int me = TestSupport.signIn(2);
        MineScreens.Session mine = new MineScreens.Session();
        fan.use();
        api().changeAttention(me, 1, 0).toBlocking().first();
        mine.use();

        Fragment fans = MineScreens.openFrom(MineScreens.openMine(), R.id.ll_followers);
        RecyclerView list = fans.getView().findViewById(R.id.content_recycler_view);
        TestSupport.waitUntil(() -> list.getAdapter() != null);
        MineScreens.settle();
        list.getChildAt(0).performClick();
        UserInfoFragment home = MineScreens.openNext();
        TestSupport.waitUntil(() -> otherUser.getUserName().contentEquals(home.tvName.getText()));
        assertEquals("关注", home.btnFollow.getText().toString());

        home.btnFollow.performClick();
        TestSupport.waitUntil(() -> "取消关注".contentEquals(home.btnFollow.getText()));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, api().getUserInfo(other).toBlocking().first().getAttented());

        home.btnPrivateMessage.performClick();
        assertEquals(ChatActivity.class.getName(), TestSupport.nextScreen().getComponent().getClassName());
    }
}
