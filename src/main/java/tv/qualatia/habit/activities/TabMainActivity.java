/*
 * Gives all four tab views one click listener, shows the 习惯 tab first, logs the user into chat and
 * posts a FinishEvent. resetTabSelection keeps one fragment per tab, tagged "tab0" to "tab3" by
 * its place in TAB_IDS, and shows only the tapped one. Back presses use exitPressed and a delayed
 * runnable.
 */
package tv.qualatia.habit.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Toast;

import de.greenrobot.event.EventBus;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.base.BaseAppCompatActivity;
import tv.qualatia.habit.chat.utils.ChatHelper;
import tv.qualatia.habit.events.FinishEvent;
import tv.qualatia.habit.fragments.HabitFragment;
import tv.qualatia.habit.fragments.reflect.ActivityMainPageFragment;
import tv.qualatia.habit.fragments.reflect.MineFragment;
import tv.qualatia.habit.fragments.reflect.MsgFragment;
import tv.qualatia.habit.utils.SessionUtils;

/**
 * 主页: the four tabs 习惯, 发现, 消息 and 我的 under one toolbar. A second back press within two
 * seconds leaves the app.
 */
public class TabMainActivity extends BaseAppCompatActivity {

    /**
     * This order fixes each tab's index: newTab and the fragment tags both use it, so reordering
     * changes which fragment a tab shows.
     */
    private static final int[] TAB_IDS = {R.id.tv_tab_habit, R.id.tv_tab_discovery, R.id.tv_tab_message, R.id.tv_tab_mine};

    /**
     * Set by the first back press; TabMainResetRunnable clears it again.
     */
    boolean exitPressed = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, TabMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_main);
        setSupportActionBar(findViewById(R.id.toolbar));

        View.OnClickListener listener = TabMainClickListener.create(this);
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(listener);
        }
        // Called once directly so that the first tab is created and selected before any tap.
        resetTabSelection(findViewById(R.id.tv_tab_habit));

        // The user id becomes a string by concatenation, and the result arrives at
        // ChatLoginCallback along with this activity.
        ChatHelper.login("" + SessionUtils.getUserId(), "CHAT_PASSWORD", new ChatLoginCallback(this));
        // The login, register and password screens wait for this to close themselves.
        EventBus.getDefault().post(new FinishEvent());
    }

    /**
     * Shows the tab of the tapped view and hides the others; each tab is made once, on first show.
     */
    void resetTabSelection(View view) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TAB_IDS.length; i++) {
            View tabView = findViewById(TAB_IDS[i]);
            tabView.setSelected(tabView == view);
            // Lookup by tag means a tab fragment the FragmentManager still holds, such as after
            // the activity is recreated, is reused rather than added twice.
            Fragment tab = manager.findFragmentByTag("tab" + i);
            if (tabView != view) {
                if (tab != null) {
                    transaction.hide(tab);
                }
            } else if (tab == null) {
                // Example: the first tap on 消息 (index 2) adds MsgFragment under "tab2"; later taps
                // only show that same fragment again.
                transaction.add(R.id.fl_content, newTab(i), "tab" + i);
            } else {
                transaction.show(tab);
            }
        }
        // All the hides, the shows and the one add go in a single commit.
        transaction.commit();
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return HabitFragment.newInstance(getString(R.string.habit));
            case 1:
                return ActivityMainPageFragment.newInstance(getString(R.string.discovery));
            case 2:
                return MsgFragment.newInstance(getString(R.string.message));
            default:
                // Index 3, and any other index, makes 我的.
                return MineFragment.newInstance(getString(R.string.mine));
        }
    }

    @Override
    public void onBackPressed() {
        if (exitPressed) {
            super.onBackPressed();
            return;
        }
        exitPressed = true;
        Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
        // The Handler is built on the main thread, where back presses arrive, and runs
        // TabMainResetRunnable after 2000 ms; a second press before then reaches
        // super.onBackPressed.
        new Handler().postDelayed(new TabMainResetRunnable(this), 2000);
    }
}
