/*
 * Tests the column page of the discovery tab in TabMainActivity. openColumn builds the tab
 * activity, opens discovery and then the column, and taps one of its tabs. list and tapRow find a
 * page's RecyclerView and tap a row once it appears. openTeacher and openAsk lead to the teacher
 * and ask screens, which openBridge picks up as FragmentBridgeActivity. Each test signs in during
 * setUp, and tearDown destroys the tabs so replies still arriving cannot touch the next test.
 */
package tv.qualatia.habit.fragments.column;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.wechat.photopicker.PickerOnePhotoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import backend.HabitBackend;

import tv.qualatia.habit.R;
import tv.qualatia.habit.TestSupport;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.activities.TabMainActivity;
import tv.qualatia.habit.adapters.base.BaseHeaderFooterAdapter;
import tv.qualatia.habit.api.ApiClientHolder;
import tv.qualatia.habit.api.models.responses.MemberEduQuestionResponseItem;
import tv.qualatia.habit.api.service.HabitApi;
import tv.qualatia.habit.fragments.reflect.ActivityMainPageFragment;
import tv.qualatia.habit.fragments.reflect.ColumnFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.qualatia.habit.fragments.reflect.DiscoveryTest.child;
import static tv.qualatia.habit.fragments.reflect.DiscoveryTest.nextScreen;
import static tv.qualatia.habit.fragments.reflect.DiscoveryTest.openBridge;
import static tv.qualatia.habit.fragments.reflect.DiscoveryTest.row;
import static tv.qualatia.habit.fragments.reflect.DiscoveryTest.waitFor;
import static tv.qualatia.habit.fragments.reflect.DiscoveryTest.withText;

/**
 * The 发现 tab's column page: articles (J36), questions and answers (J37), asking an expert
 * (J38), experts and a teacher's page (J39), booking an expert (J40), micro videos (J41), and the
 * checks of the ask and booking forms.
 */
@RunWith(RobolectricTestRunner.class)
public class ColumnTest {

    private Application app;
    private HabitApi api;
    private int userId;
    private android.support.v4.app.FragmentActivity main;
    /**
     * Kept between setUp and tearDown, and null when a test never opens the column.
     */
    private ActivityController<TabMainActivity> tabs;

    @Before
    public void setUp() {
        userId = TestSupport.signIn(2);
        app = RuntimeEnvironment.getApplication();
        api = ApiClientHolder.getInstance().getApi();
        // External storage is reported as mounted for code that checks its state, such as the
        // picture flow.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Leaves the tabs, so no reply still on its way lays out their lists in the next test's setup. */
    @After
    public void tearDown() {
        if (tabs != null) {
            // Destroying the tabs stops late replies from laying out lists during the next test's
            // setup.
            tabs.pause().stop().destroy();
        }
    }

    /** The column page turned to the given tab (0 articles, 1 questions, 2 experts, 3 videos). */
    private ColumnFragment openColumn(int tab) {
        // setup() runs the full start-up, so the tab views exist before being clicked.
        tabs = Robolectric.buildActivity(TabMainActivity.class).setup();
        tabs.get().findViewById(R.id.tv_tab_discovery).performClick();
        // main is the activity that hosts the discovery page fragment, and the later lookups
        // search inside it.
        main = child(tabs.get(), ActivityMainPageFragment.class).getActivity();
        main.findViewById(R.id.tv_column).performClick();
        ColumnFragment column = child(main, ColumnFragment.class);
        ((LinearLayout) column.getView().findViewById(R.id.ll_tabs)).getChildAt(tab).performClick();
        return column;
    }

    private RecyclerView list(Class<? extends android.support.v4.app.Fragment> page) {
        return child(main, page).getView().findViewById(R.id.content_recycler_view);
    }

    private void tapRow(RecyclerView list, String text) {
        // The row is looked up again after the wait, because the list may have rebound its views
        // meanwhile.
        waitFor(() -> row(list, text) != null);
        row(list, text).performClick();
    }

    private FragmentBridgeActivity openTeacher(String name) {
        openColumn(2);
        tapRow(list(AppointmentFragment.class), name);
        FragmentBridgeActivity teacher = openBridge(app);
        // Both the level and fee texts must be filled, which shows the teacher's detail has
        // arrived.
        waitFor(() -> ((TextView) teacher.findViewById(R.id.my_level)).length() > 0
                && ((TextView) teacher.findViewById(R.id.tv_fee)).length() > 0);
        return teacher;
    }

    private FragmentBridgeActivity openAsk() {
        ColumnFragment column = openColumn(1);
        View ask = column.getView().findViewById(R.id.iv_ask);
        // The ask button is shown on the questions tab.
        assertEquals(View.VISIBLE, ask.getVisibility());
        ask.performClick();
        return openBridge(app);
    }

    @Test
    public void articleListOpensArticle() {
        ColumnFragment column = openColumn(0);
        ConvenientBanner banner = (ConvenientBanner) ((FrameLayout) column.getView().findViewById(R.id.fl_ad)).getChildAt(0);
        // The wait ends when the banner's child at index 1 has exactly one child.
        waitFor(() -> ((ViewGroup) banner.getChildAt(1)).getChildCount() == 1);
        tapRow(list(ArticleFragment.class), "好习惯是怎样养成的");

        FragmentBridgeActivity article = openBridge(app);
        waitFor(() -> "王老师".contentEquals(((TextView) article.findViewById(R.id.tv_author)).getText()));
        assertEquals("好习惯是怎样养成的", ((TextView) article.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) article.findViewById(R.id.tv_content)).getText().toString().startsWith("习惯的养成"));
        assertEquals(View.VISIBLE, article.findViewById(R.id.iv_img).getVisibility());

        // the row rebound to an article without a picture shows no cover
        RecyclerView articles = list(ArticleFragment.class);
        View first = row(articles, "好习惯是怎样养成的");
        ImageView cover = first.findViewById(R.id.iv_cover);
        waitFor(() -> cover.getDrawable() != null && row(articles, "睡前十分钟聊聊天") != null);
        // The first row's view holder is rebound to the other article's position. The same views
        // are reused, so a cover left over from the first article would show here.
        articles.getAdapter().bindViewHolder(articles.getChildViewHolder(first),
                articles.getChildAdapterPosition(row(articles, "睡前十分钟聊聊天")));
        assertEquals("睡前十分钟聊聊天", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        // The second article has no picture, so its cover is cleared.
        assertNull(cover.getDrawable());
    }

    @Test
    public void questionListOpensQuestionWithAnswer() {
        openColumn(1);
        RecyclerView questions = list(EduQAFragment.class);
        waitFor(() -> row(questions, "孩子写作业总是拖拉怎么办？") != null);
        // The row is marked 已解答 in the list before being opened.
        assertNotNull(withText(row(questions, "孩子写作业总是拖拉怎么办？"), "已解答"));
        row(questions, "孩子写作业总是拖拉怎么办？").performClick();

        FragmentBridgeActivity detail = openBridge(app);
        View root = detail.findViewById(R.id.container);
        waitFor(() -> withText(root, "每天晚上写作业都要催很多次。") != null);
        assertNotNull(withText(root, "已解决"));
        assertNotNull(withText(root, "答案详情"));
        assertNotNull(withText(root, "先和孩子一起把作业分成几小段，每段定好时间，完成一段就休息五分钟。"));
    }

    @Test
    public void askWithPicture() throws IOException {
        FragmentBridgeActivity ask = openAsk();
        String title = "孩子不爱吃蔬菜 " + System.nanoTime();
        ((EditText) ask.findViewById(R.id.et_title)).setText(title);
        ((EditText) ask.findViewById(R.id.et_desc)).setText("怎么让孩子多吃蔬菜？");
        ask.findViewById(R.id.ll_add_photo).performClick();
        Intent picker = nextScreen(app);
        assertEquals(PickerOnePhotoActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> photos = new ArrayList<>();
        photos.add(TestSupport.photo("ask", 0xFF00AA00));
        shadowOf(ask).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
        AskFragment fragment = child(ask, AskFragment.class);
        // The finish tap comes only once the fragment's category is filled.
        waitFor(() -> !fragment.category.isEmpty());

        shadowOf(ask).clickMenuItem(R.id.btn_finish);
        waitFor(() -> "提问成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ask.isFinishing());
        // The newest question comes first, so index 0 is the one just asked.
        MemberEduQuestionResponseItem mine = api.getMemberQuestions(userId, 1).toBlocking().first().getDataList().get(0);
        assertEquals(title, mine.getQuestion());
        String image = api.getQuestionDetail(mine.getId()).toBlocking().first().getQuestionInfo().getImages();
        // The stored image address of the question is actually served, with status 200.
        assertEquals(200, ((HttpURLConnection) new URL(image).openConnection()).getResponseCode());
    }

    @Test
    public void expertListOpensTeacherToFollow() {
        FragmentBridgeActivity teacher = openTeacher("王老师");
        assertEquals("王老师", teacher.getSupportActionBar().getTitle());
        // The fee and level come from the teacher's detail loaded in openTeacher.
        assertEquals("50.0元/次", ((TextView) teacher.findViewById(R.id.tv_fee)).getText().toString());
        assertEquals("LV.1", ((TextView) teacher.findViewById(R.id.my_level)).getText().toString());
        TextView follow = teacher.findViewById(R.id.btn_follow);
        assertEquals("关注", follow.getText().toString());

        follow.performClick();
        // After a successful follow the button switches to 取消关注.
        waitFor(() -> "取消关注".contentEquals(follow.getText()));
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    /**
     * The teacher's page before its detail has come: follow and booking taps do nothing yet. Then
     * it is left while its cover is still on its way.
     */
    @Test
    public void teacherPageTappedBeforeItsDetailAndLeftBeforeItsCover() {
        openColumn(2);
        tapRow(list(AppointmentFragment.class), "王老师");
        List<Runnable> covers = new ArrayList<>();
        // AsyncTasks, including the cover's load, are collected rather than run, so the cover
        // stays pending.
        ShadowPausedAsyncTask.overrideExecutor(covers::add);
        ActivityController<FragmentBridgeActivity> screen =
                Robolectric.buildActivity(FragmentBridgeActivity.class, nextScreen(app)).create().start().resume();
        FragmentBridgeActivity teacher = screen.get();
        TextView follow = teacher.findViewById(R.id.btn_follow);
        // These follow and booking taps come before the detail has loaded.
        follow.performClick();
        teacher.findViewById(R.id.btn_appointment).performClick();

        // The wait needs both the fee (the detail has arrived) and a queued cover task.
        waitFor(() -> ((TextView) teacher.findViewById(R.id.tv_fee)).length() > 0 && !covers.isEmpty());
        // The early booking tap started no screen.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Once the detail is in, follow works normally.
        follow.performClick();
        waitFor(() -> "取消关注".contentEquals(follow.getText()));

        screen.pause().stop().destroy();
        // The cover task runs after the screen is destroyed, and idling delivers its result. The
        // test passes if nothing throws.
        covers.get(0).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bookExpert() {
        // Two habits are created and signed in, which lets this member book 王老师. bookingRefusal
        // shows that the same expert is refused to a member without them.
        for (int habitId : new int[]{101, 102}) {
            api.createHabit(0, "1,2,3,4,5,6,7", habitId, 1, "", 0, 0).toBlocking().first();
            api.signIn(habitId, 0).toBlocking().first();
        }
        FragmentBridgeActivity teacher = openTeacher("王老师");
        teacher.findViewById(R.id.btn_appointment).performClick();

        FragmentBridgeActivity appoint = openBridge(app);
        assertEquals("立即预约", appoint.getSupportActionBar().getTitle());
        ((EditText) appoint.findViewById(R.id.et_name)).setText("乐乐妈妈");
        ((EditText) appoint.findViewById(R.id.et_phone)).setText("13900000000");
        ((EditText) appoint.findViewById(R.id.et_desc)).setText("孩子写作业拖拉");
        appoint.findViewById(R.id.btn_appoint).performClick();
        waitFor(() -> appoint.isFinishing());
        // startsWith is used because the toast may carry more text after 预约成功.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("预约成功"));
        // The booked expert is first on the member's appointment list.
        assertEquals("王老师", api.getMemberAppointments(userId, 1).toBlocking().first().getDataList().get(0)
                .getUserInfo().getUserName());
    }

    @Test
    public void videoListPlaysVideo() {
        openColumn(3);
        tapRow(list(VideoFragment.class), "五分钟学会整理书包");
        Intent play = nextScreen(app);
        // The video is played by an ACTION_VIEW intent for its address rather than inside the app.
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("https://videos.example/schoolbag.mp4", play.getDataString());
    }

    /** The second page of videos, asked for again after its first request failed. */
    @Test
    public void videoListLoadsTheSecondPageAfterAFailedTry() {
        openColumn(3);
        RecyclerView videos = list(VideoFragment.class);
        BaseHeaderFooterAdapter<?> adapter = (BaseHeaderFooterAdapter<?>) videos.getAdapter();
        // The first page holds 10 videos.
        waitFor(() -> adapter.getList().size() == 10);

        HabitBackend.failNext("feature/getMicroVideoList");
        TestSupport.scrollToEnd(videos);
        // The load-more footer shows while the failing request is pending.
        assertEquals(View.VISIBLE, adapter.loadMoreView.getVisibility());
        // After the failure the footer hides again and the list keeps its 10 items.
        waitFor(() -> adapter.loadMoreView.getVisibility() == View.GONE);
        assertEquals(10, adapter.getList().size());
        TestSupport.scrollToEnd(videos);
        // The second try loads the next page, bringing the list to 12.
        waitFor(() -> adapter.getList().size() == 12);
    }

    @Test
    public void askAndBookingChecks() {
        FragmentBridgeActivity ask = openAsk();
        ((EditText) ask.findViewById(R.id.et_title)).setText("标题");
        shadowOf(ask).clickMenuItem(R.id.btn_finish);
        // Title filled and content empty gives the content message. The swap below then checks the
        // title message.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) ask.findViewById(R.id.et_title)).setText("");
        ((EditText) ask.findViewById(R.id.et_desc)).setText("内容");
        shadowOf(ask).clickMenuItem(R.id.btn_finish);
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        // Neither refused try closed the ask screen.
        assertTrue(!ask.isFinishing());

        // Each expert refuses for a different reason: 李医生 for level and 王老师 for points. This
        // member has made no check-ins.
        assertEquals("很抱歉，您未达到所需等级！", bookingRefusal("李医生"));
        assertEquals("很抱歉，您的积分不足！", bookingRefusal("王老师"));
    }

    /** The message of the dialog a tap on 立即预约 shows on the teacher's page. */
    private String bookingRefusal(String teacherName) {
        FragmentBridgeActivity teacher = openTeacher(teacherName);
        // The earlier dialog is remembered, so the wait below needs a new one.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        teacher.findViewById(R.id.btn_appointment).performClick();
        // The refusal is a support AlertDialog, so an unrelated dialog of another type does not
        // end the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }
}
