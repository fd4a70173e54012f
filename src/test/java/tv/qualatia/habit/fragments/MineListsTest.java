/*
 * Drives the Mine tab's list screens under Robolectric. Each test first seeds data through api()
 * or MineScreens (check-ins, posted questions, a reservation, follows between three users), then
 * opens a screen from the Mine tab and reads the rows its adapter holds. itemsOf is the shared
 * reader: it blocks until the list has items, so each assertion after it sees loaded data.
 * nextPageAfterAFailure makes the backend fail a path and keeps pulling up until the list is
 * complete, which shows that the screen asks for a failed page again.
 */
package tv.qualatia.habit.fragments;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.HabitBackend;
import tv.qualatia.habit.R;
import tv.qualatia.habit.TestSupport;
import tv.qualatia.habit.adapters.base.BaseHeaderFooterAdapter;
import tv.qualatia.habit.api.models.objs.FollowerObj;
import tv.qualatia.habit.api.models.objs.PointObj;
import tv.qualatia.habit.api.models.responses.AppointmentResponse;
import tv.qualatia.habit.api.models.responses.MemberEduQuestionResponseItem;
import tv.qualatia.habit.fragments.reflect.MineFragment;
import tv.qualatia.habit.fragments.reflect.MineScreens;
import tv.qualatia.habit.utils.SessionUtils;

import static org.junit.Assert.assertEquals;
import static tv.qualatia.habit.fragments.reflect.MineScreens.api;

/**
 * The lists the Mine tab opens: level and growth (J51), points (J52), questions (J53),
 * appointments (J54), following and fans (J55).
 */
@RunWith(RobolectricTestRunner.class)
public class MineListsTest {

    /** The items of a list screen once it holds some. */
    @SuppressWarnings("unchecked")
    static <T> List<T> itemsOf(RecyclerView list) {
        // The condition is polled until it holds. The cast assumes every list passed in has a
        // BaseHeaderFooterAdapter. A screen that never gets items never satisfies this wait, so
        // only pass lists that will be filled.
        TestSupport.waitUntil(() -> list.getAdapter() != null && !((BaseHeaderFooterAdapter<?>) list.getAdapter()).getList().isEmpty());
        // Callers keep this list and read it again later, such as its size after a pull-up or a
        // row's state after a tap. Those later checks depend on it reflecting the adapter's
        // changes.
        return ((BaseHeaderFooterAdapter<T>) list.getAdapter()).getList();
    }

    @Test
    public void levelAndGrowthRecords() {
        // The returned id is the member the check-in is recorded for.
        int me = TestSupport.signIn(2);
        // The nanoTime suffix gives a habit name no other run uses, so the expected record name is
        // exact.
        String habit = "整理书包" + System.nanoTime();
        MineScreens.checkIn(me, habit);

        MyLevelFragment level = MineScreens.openFrom(MineScreens.openMine(), R.id.iv_level_subscript);
        TestSupport.waitUntil(() -> level.myValue.getText().length() > 0);
        // One check-in gives a growth value of 5. With 25 still needed, the next level starts at
        // 30 (5 + 25).
        assertEquals("我的成长值:5", level.myValue.getText().toString());
        assertEquals("距下一等级还需25成长值", level.myNeed.getText().toString());

        // The detail button is a menu item of the level screen's activity; clicking it starts the
        // screen that openNext builds.
        org.robolectric.Shadows.shadowOf(level.getActivity()).clickMenuItem(R.id.btn_detail);
        GrowFragment grow = MineScreens.openNext();
        List<PointObj> records = itemsOf(grow.contentRecyclerView);
        // There is exactly one record, from the single check-in above.
        assertEquals(1, records.size());
        assertEquals(habit + "签到", records.get(0).getName());
    }

    @Test
    public void pointsAndTheirDetail() {
        int me = TestSupport.signIn(2);
        String habit = "按时吃饭" + System.nanoTime();
        MineScreens.checkIn(me, habit);

        MyPointsFragment mine = MineScreens.openFrom(MineScreens.openMine(), R.id.ll_tab_point);
        // One check-in is worth 5 points, the same amount it adds to growth.
        assertEquals("5", ((TextView) mine.getView().findViewById(R.id.tv_point)).getText().toString());

        org.robolectric.Shadows.shadowOf(mine.getActivity()).clickMenuItem(R.id.btn_detail);
        PointsFragment points = MineScreens.openNext();
        List<PointObj> records = itemsOf(points.contentRecyclerView);
        assertEquals(habit + "签到", records.get(0).getName());
        // The description shows the credited amount with a leading plus sign.
        assertEquals("+5", records.get(0).getDesc());
    }

    /** Shows the second page after a first try at it failed. */
    private static void nextPageAfterAFailure(RecyclerView list, String path, int all) {
        List<?> items = itemsOf(list);
        // A first page holds 10 items, so with all = 11 the second page holds one.
        assertEquals(10, items.size());
        // The next request to this path fails, so the first pull-up gets an error instead of the
        // page.
        HabitBackend.failNext(path);
        // The pull-up is repeated inside the poll. The first try meets the failure, and a later
        // try must fetch the page again. The wait ends only once the list reaches all.
        TestSupport.waitUntil(() -> {
            MineScreens.pullUp(list);
            return items.size() == all;
        });
    }

    @Test
    public void aFailedNextPageIsAskedForAgain() {
        int me = TestSupport.signIn(2);
        // Eleven check-ins give both the points list and the growth list one more entry than a
        // page holds.
        MineScreens.elevenCheckIns(me);
        // Eleven questions likewise overflow the first page of the question list by one.
        for (int i = 0; i < 11; i++) {
            api().postRecord("每天都要催", "", "第" + i + "个问题").toBlocking().first();
        }
        // The same Mine fragment opens all three screens in turn.
        MineFragment mine = MineScreens.openMine();

        MyPointsFragment myPoints = MineScreens.openFrom(mine, R.id.ll_tab_point);
        org.robolectric.Shadows.shadowOf(myPoints.getActivity()).clickMenuItem(R.id.btn_detail);
        PointsFragment points = MineScreens.openNext();
        nextPageAfterAFailure(points.contentRecyclerView, "mine/getCreditDetailList", 11);

        MineQuestionFragment questions = MineScreens.openFrom(mine, R.id.ll_tab_question);
        nextPageAfterAFailure(questions.contentRecyclerView, "feature/getMemberEduQuestionList", 11);

        MyLevelFragment level = MineScreens.openFrom(mine, R.id.iv_level_subscript);
        org.robolectric.Shadows.shadowOf(level.getActivity()).clickMenuItem(R.id.btn_detail);
        GrowFragment grow = MineScreens.openNext();
        nextPageAfterAFailure(grow.contentRecyclerView, "mine/getGrowthRecordList", 11);
    }

    @Test
    public void myQuestions() {
        TestSupport.signIn(2);
        String title = "孩子不爱刷牙怎么办" + System.nanoTime();
        api().postRecord("每天都要催", "", title).toBlocking().first();

        MineQuestionFragment questions = MineScreens.openFrom(MineScreens.openMine(), R.id.ll_tab_question);
        List<MemberEduQuestionResponseItem> items = itemsOf(questions.contentRecyclerView);
        assertEquals(1, items.size());
        assertEquals(title, items.get(0).getQuestion());
    }

    @Test
    public void myAppointments() {
        int me = TestSupport.signIn(2);
        MineScreens.checkIn(me, "跳绳" + System.nanoTime());
        MineScreens.checkIn(me, "练字" + System.nanoTime());
        // This first page is scanned for the expert named 王老师, and only that expert is booked, so
        // the Mine list should hold exactly one appointment. The two check-ins before it match
        // ColumnTest.bookExpert, which books the same expert after two habit sign-ins.
        for (AppointmentResponse expert : api().getMemberAppointments(0, 1).toBlocking().first().getDataList()) {
            if (expert.getUserInfo().getUserName().equals("王老师")) {
                api().addReservation(expert.getUserInfo().getUserId(), "想聊聊作业", "乐乐妈妈", "13900000000")
                        .toBlocking().first();
            }
        }

        MineAppointFragment appointments = MineScreens.openFrom(MineScreens.openMine(), R.id.ll_tab_appointment);
        List<AppointmentResponse> items = itemsOf(appointments.contentRecyclerView);
        assertEquals(1, items.size());
        assertEquals("王老师", items.get(0).getUserInfo().getUserName());
    }

    @Test
    public void followingAndFans() {
        TestSupport.signIn(2);
        // Session captures whoever is signed in, so use() can switch back later. The three
        // sign-ins create the fan, the followed user and me, in that order.
        MineScreens.Session fan = new MineScreens.Session();
        int followed = TestSupport.signIn(2);
        String followedName = SessionUtils.getUserName();
        int me = TestSupport.signIn(2);
        MineScreens.Session mine = new MineScreens.Session();
        // As me, follow the followed user. Then, as the fan, follow me. mine.use() restores me
        // before any screen opens.
        api().changeAttention(followed, 1, 0).toBlocking().first();
        fan.use();
        api().changeAttention(me, 1, 0).toBlocking().first();
        mine.use();
        MineFragment mineTab = MineScreens.openMine();

        FollowerFragment following = MineScreens.openFrom(mineTab, R.id.ll_following);
        List<FollowerObj> rows = itemsOf(following.contentRecyclerView);
        assertEquals(followedName, rows.get(0).getUserInfo().getUserName());
        // settle lets the list lay out, so getChildAt(0) returns a bound row.
        MineScreens.settle();
        TextView button = following.contentRecyclerView.getChildAt(0).findViewById(R.id.tv_follow);
        assertEquals("已关注", button.getText().toString());
        button.performClick();
        // The tap unfollows. The row's state drops to 0, and the backend's attented value for that
        // user also reads 0.
        TestSupport.waitUntil(() -> rows.get(0).getState() == 0);
        MineScreens.settle();
        assertEquals("+ 关注", ((TextView) following.contentRecyclerView.getChildAt(0).findViewById(R.id.tv_follow)).getText().toString());
        assertEquals(0, api().getUserInfo(followed).toBlocking().first().getAttented());

        // a search without results keeps the rows shown, and they still follow
        following.searchView.setQuery("没有这个人", true);
        // This toast is the empty-result message. The rows shown before the search stay in place
        // and can still be tapped.
        TestSupport.waitUntil(() -> "你还没有关注别人".equals(ShadowToast.getTextOfLatestToast()));
        following.contentRecyclerView.getChildAt(0).findViewById(R.id.tv_follow).performClick();
        TestSupport.waitUntil(() -> rows.get(0).getState() == 1);
        assertEquals(1, api().getUserInfo(followed).toBlocking().first().getAttented());

        FollowerFragment fans = MineScreens.openFrom(mineTab, R.id.ll_followers);
        List<FollowerObj> fanRows = itemsOf(fans.contentRecyclerView);
        assertEquals(1, fanRows.size());
        // The fan's row has state 0 because me never followed the fan back.
        assertEquals(0, fanRows.get(0).getState());
    }
}
