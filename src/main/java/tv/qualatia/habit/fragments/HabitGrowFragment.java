/*
 * Shows the growth reward for one habit. onCreateView colors the action bar and, on newer
 * releases, the status and navigation bars, then requests the habit's growth info. On success, the
 * image is loaded with Glide and a counter starts that shows days, hours, minutes and seconds
 * through updateTimer. A java.util.Timer runs a HabitGrowTimerTask every second on the timer's own
 * background thread, and the task is given tickHandler. onDestroyView cancels the timer and the
 * task and clears the handler's queue.
 */
package tv.qualatia.habit.fragments;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.Timer;
import java.util.TimerTask;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.api.models.objs.HabitObj;
import tv.qualatia.habit.api.models.responses.GrowthInfoResponse;
import tv.qualatia.habit.fragments.base.BaseFragment;

/**
 * 长成奖励页面
 */
public class HabitGrowFragment extends BaseFragment {
    /**
     * get new instance 用于新建实例
     *
     * @return 返回一个新的任务长成页面
     */
    public static Fragment newInstance() {
        // Returns an instance with no arguments; the caller must attach the arguments that
        // onCreate reads before the fragment is created.
        return new HabitGrowFragment();
    }

    @Bind(R.id.iv_grow)
    ImageView ivGrow;
    @Bind(R.id.tv_day)
    TextView tvDay;
    @Bind(R.id.tv_hour)
    TextView tvHour;
    @Bind(R.id.tv_min)
    TextView tvMin;
    @Bind(R.id.tv_sec)
    TextView tvSec;
    /**
     * 任务实体对象
     */
    private HabitObj habit;
    /**
     * 计时timer
     */
    private Timer timer;
    /**
     * 每秒执行的定时任务
     */
    private TimerTask timerTask;
    /**
     * 把计时切回主线程的handler
     */
    private HabitGrowTickHandler tickHandler;
    /**
     * 计时显示的秒数
     */
    long elapsedSeconds;

    public HabitGrowFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: the arguments must hold a Serializable HabitObj under "habit". With no
        // arguments, getArguments returns null and this line throws.
        habit = (HabitObj) getArguments().getSerializable("habit");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View contentView = inflater.inflate(R.layout.fragment_habit_grow, container, false);
        // Bound before any field is touched; the later growth-info callbacks write into these
        // views.
        ButterKnife.bind(this, contentView);
        int primaryDark = getResources().getColor(R.color.bg_color4);
        contentView.setDrawingCacheEnabled(true);
        if (getActivity() instanceof AppCompatActivity) {
            AppCompatActivity activity = ((AppCompatActivity) getActivity());
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                // Runs only when the host is an AppCompatActivity that has a support action bar.
                actionBar.setBackgroundDrawable(getResources().getDrawable(R.color.bg_color4));
            }
        }

        // The check is strictly greater than LOLLIPOP, so API 21 keeps its default bar colors even
        // though both setters exist from that level.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP){
            Window window = getActivity().getWindow();
            window.setNavigationBarColor(primaryDark);
            window.setStatusBarColor(primaryDark);
        }


        // Requested on every view creation, so each new view gets its own fetch and, on success,
        // its own timer.
        loadGrowthInfo();

        return contentView;
    }

    /**
     * 加载长成奖励数据
     */
    private void loadGrowthInfo() {
        // Needs habit from onCreate. The call runs on the io scheduler, and results arrive on the
        // main thread.
        Subscription s = apiService.getGrowthInfo(habit.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HabitGrowInfoAction.create(this), HabitGrowErrorAction.create(this));
        addSubscription(s);
    }

    /**
     * 长成奖励加载成功
     *
     * @param growInfo 奖励info实体
     */
    void onGrowthInfo(GrowthInfoResponse growInfo) {
        String growthTime = growInfo.getGrowthTime();
        // An empty growth time shows neither image nor timer. getGrowthTime must not return
        // null.
        if (growthTime.length() > 0) {
            // Keeps the first ten characters and parses them as seconds. Example: "1700000000123"
            // gives 1700000000. A shorter non-empty string throws from substring, and non-digit
            // characters throw from Long.valueOf.
            growthTime = growthTime.substring(0, 10);
            showGrowImage(growInfo.getImgUrl(), Long.valueOf(growthTime));
        }
    }

    /**
     * 长成奖励加载失败
     *
     * @param throwable 错误信息
     */
    void logGrowError(Throwable throwable) {
        // Only logs, so the screen stays without an image or a counter.
        Log.e(TAG, "growInfo:", throwable);
    }

    /**
     * 显示长成奖励项
     *
     * @param url     长成图的url
     * @param endTime 长成时间（秒）
     */
    private void showGrowImage(String url, long endTime) {

        // An empty or null url skips the image, but the counter still starts.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this).load(url).into(ivGrow);
        }
        startTimer(endTime);
    }

    /**
     * 开始计时，每秒刷新显示的时间
     *
     * @param endTime 长成时间（秒）
     */
    private void startTimer(long endTime) {
        // 如果返回的时间为0，则使用默认的秒数
        if (endTime == 0) {
            elapsedSeconds = 86399989;
        } else {
            // Seconds elapsed since endTime. Example: with the clock at 1700000100 s and an
            // endTime of 1700000000, the counter starts at 100. An endTime in the future gives a
            // negative start.
            elapsedSeconds = (System.currentTimeMillis() / 1000) - endTime;
        }

        tickHandler = new HabitGrowTickHandler(this);
        timer = new Timer();
        timerTask = new HabitGrowTimerTask(this, tickHandler);
        // The first run comes after one second, then one every second. Each call creates a new
        // Timer, task and handler.
        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * 更新ui上显示的天、时、分、秒
     */
    final void updateTimer(long seconds) {
        final Integer SECOND_FOR_MINUTE = 1 * 60;
        final Integer SECOND_FOR_HOUR = SECOND_FOR_MINUTE * 60;
        final Integer SECOND_FOR_DAY = SECOND_FOR_HOUR * 24;

        // Splits seconds into parts by integer division. Example: 90061 gives 1 day, 1 hour, 1
        // minute and 1 second. Negative input yields negative parts.
        Long day = seconds / SECOND_FOR_DAY;
        Long hour = (seconds - day * SECOND_FOR_DAY) / SECOND_FOR_HOUR;
        Long min = (seconds - day * SECOND_FOR_DAY - hour * SECOND_FOR_HOUR) / SECOND_FOR_MINUTE;
        Long sec = (seconds - day * SECOND_FOR_DAY - hour * SECOND_FOR_HOUR - min * SECOND_FOR_MINUTE);

        // Writes to the bound TextViews, so this must run on the main thread while the view is
        // bound.
        tvDay.setText(day + "");
        tvHour.setText(hour + "");
        tvMin.setText(min + "");
        tvSec.setText(sec + "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Stops the ticks once the views are unbound, and drops those already queued. Each new view
        // starts its own timer through loadGrowthInfo.
        if (timer != null) {
            timer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (tickHandler != null) {
            tickHandler.removeCallbacksAndMessages(null);
        }
    }
}
