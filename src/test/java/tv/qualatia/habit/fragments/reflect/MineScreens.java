package tv.qualatia.habit.fragments.reflect;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import tv.qualatia.habit.R;
import tv.qualatia.habit.TestSupport;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.activities.TabMainActivity;
import tv.qualatia.habit.api.ApiClientHolder;
import tv.qualatia.habit.api.models.objs.HabitObj;
import tv.qualatia.habit.api.models.objs.UserObj;
import tv.qualatia.habit.api.service.HabitApi;
import tv.qualatia.habit.fragments.SettingsFragment;
import tv.qualatia.habit.utils.SessionUtils;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the Mine and settings tests share: the Mine tab as the app opens it, the screens it starts,
 * and data made through the API.
 */
public final class MineScreens {

    private MineScreens() {
    }

    public static HabitApi api() {
        return ApiClientHolder.getInstance().getApi();
    }

    /** The session signed in last, to switch back to after acting as another user. */
    public static final class Session {
        private final UserObj user = SessionUtils.getCurrentUser();
        private final String token = SessionUtils.getToken();

        public void use() {
            SessionUtils.saveUserInfo(user);
            SessionUtils.saveToken(token);
        }
    }

    /** The main screen on its Mine tab, once the profile has loaded. */
    public static MineFragment openMine() {
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_mine).performClick();
        MineFragment[] mine = new MineFragment[1];
        TestSupport.waitUntil(() -> (mine[0] = (MineFragment) main.getSupportFragmentManager().findFragmentByTag("tab3")) != null
                && mine[0].mineInfoResponse != null);
        settle();
        return mine[0];
    }

    public static ActivityController<FragmentBridgeActivity> openNextController() {
        return Robolectric.buildActivity(FragmentBridgeActivity.class, TestSupport.nextScreen()).setup();
    }

    /** Taps a view of a screen and opens the screen that starts. */
    public static <T extends Fragment> T openFrom(Fragment screen, int id) {
        screen.getView().findViewById(id).performClick();
        return openNext();
    }

    /** Settings as the Mine tab opens it. */
    public static SettingsFragment openSettings(MineFragment mine) {
        return openFrom(mine, R.id.tv_setting);
    }

    /** Opens the bridge screen the app started last and answers its fragment. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T openNext() {
        return (T) openNextController().get().getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Lets pending frames run, so that lists lay out their rows. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Eleven habits of the user's own, each joined and checked in once: eleven lines of points and of growth. */
    public static void elevenCheckIns(int userId) {
        for (int i = 0; i < 11; i++) {
            api().createHabit(0, "1111111", 0, 0, "第" + i + "个习惯" + System.nanoTime(), 0, 0).toBlocking().first();
        }
        for (int page = 1; page <= 2; page++) {
            for (HabitObj habit : api().getHabits(userId, 0, 4, "", page).toBlocking().first().getHabitList()) {
                api().signIn(habit.getId(), 10).toBlocking().first();
            }
        }
    }

    /** Scrolls the list to its top and then to its end, as a user pulls up for the next page. */
    public static void pullUp(RecyclerView list) {
        list.scrollToPosition(0);
        settle();
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
    }

    /** A habit of the user's own, joined and checked in once: 5 points and 5 growth. */
    public static void checkIn(int userId, String name) {
        api().createHabit(0, "1111111", 0, 0, name, System.currentTimeMillis() / 1000, 0).toBlocking().first();
        for (HabitObj habit : api().getHabits(userId, 0, 4, "", 1).toBlocking().first().getHabitList()) {
            if (habit.getName().equals(name)) {
                api().signIn(habit.getId(), 10).toBlocking().first();
            }
        }
    }
}
