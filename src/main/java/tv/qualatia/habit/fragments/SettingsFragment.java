/*
 * Shows the signed-in user's name, phone and avatar from the session along with the size of the
 * cache folder, and routes taps on the settings rows to other screens. Counting and clearing the
 * cache run as AsyncTasks so the file work stays off the main thread, and each task writes the
 * cache label only if the view is still bound. The exit button turns off the auto_login flag,
 * opens the login screen, posts a UserEvent and then sends the logout request. An ActivityEvent
 * from the bus refreshes the name and avatar.
 */
package tv.qualatia.habit.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.timeface.common.utils.CacheFileUtils;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.activities.LoginActivity;
import tv.qualatia.habit.api.models.base.BaseResponse;
import tv.qualatia.habit.events.ActivityEvent;
import tv.qualatia.habit.events.UserEvent;
import tv.qualatia.habit.fragments.base.BaseFragment;
import tv.qualatia.habit.managers.callbacks.EventCallback;
import tv.qualatia.habit.utils.ImageLoader;
import tv.qualatia.habit.utils.SessionUtils;

public class SettingsFragment extends BaseFragment implements View.OnClickListener, EventCallback {

    @Bind(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @Bind(R.id.fl_notify)
    FrameLayout flNotify;
    @Bind(R.id.fl_clean_cache)
    FrameLayout flCleanCache;
    @Bind(R.id.fl_agreement)
    FrameLayout flAgreement;
    @Bind(R.id.fl_about)
    FrameLayout flAbout;
    @Bind(R.id.btn_exit)
    Button btnExit;
    @Bind(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.number)
    TextView number;
    @Bind(R.id.fl_updata)
    FrameLayout flUpdata;
    @Bind(R.id.fl_feedback)
    FrameLayout flFeedback;
    @Bind(R.id.cache)
    TextView cache;

    public SettingsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_setting, container, false);
        ButterKnife.bind(this, rootView);
        name.setText(SessionUtils.getUserName());
        number.setText(SessionUtils.getPhone());
        ImageLoader.display(SessionUtils.getAvatar(), ivAvatar);
        flCleanCache.setOnClickListener(this);
        flAgreement.setOnClickListener(this);
        flAbout.setOnClickListener(this);
        llUserInfo.setOnClickListener(this);
        btnExit.setOnClickListener(this);
        flUpdata.setOnClickListener(this);
        flFeedback.setOnClickListener(this);
        flNotify.setOnClickListener(this);
        // Started on every view creation, so the label is recounted each time the screen is
        // rebuilt.
        new CacheSizeTask().execute();
        return rootView;
    }

    public static Fragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_user_info:
                getActivity().finish();
                FragmentBridgeActivity.startUserProfile(getActivity());
                break;
            case R.id.fl_notify:
                FragmentBridgeActivity.startNotify(getActivity());
                break;
            case R.id.fl_clean_cache:
                // Glide clears its memory cache on the main thread and its disk cache off it,
                // which is why the two clears are split between here and ClearCacheTask. The toast
                // appears once the task is queued, before deletion finishes.
                Glide.get(getActivity()).clearMemory();
                new ClearCacheTask().execute();
                Toast.makeText(getActivity(), "已清除", Toast.LENGTH_SHORT).show();
                break;
            case R.id.fl_updata:
                Toast.makeText(getActivity(), "系统已经是最新版本", Toast.LENGTH_SHORT).show();
                break;
            case R.id.fl_feedback:
                FragmentBridgeActivity.startFeedback(getActivity());
                break;
            case R.id.fl_agreement:
                FragmentBridgeActivity.startWebView(getActivity(), "file:///android_asset/Clause.html", "使用协议");
                break;
            case R.id.fl_about:
                FragmentBridgeActivity.startAbout(getActivity());
                break;
            case R.id.btn_exit:
                // These local steps run before the logout request, so the screen closes whatever
                // the server answers.
                SessionUtils.putBoolean("auto_login", false);
                LoginActivity.start(getActivity());
                getActivity().finish();
                EventBus.getDefault().post(new UserEvent());
                apiService.logout()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(SettingsResponseAction.getInstance(), SettingsErrorAction.create(this));
                break;
        }
    }

    static void onLogoutResponse(BaseResponse response) {

    }

    final void onLogoutError(Throwable e) {
        Log.e(TAG, "logout:", e);
    }

    /**
     * Deletes the cache folder and Glide's disk cache off the main thread. An IOException or
     * NullPointerException is printed and swallowed, and the label is still set to 0K afterwards.
     */
    class ClearCacheTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            try {
                CacheFileUtils.deleteFolder(CacheFileUtils.getCacheDir());
                Glide.get(getActivity()).clearDiskCache();
            } catch (IOException | NullPointerException e) {
                e.printStackTrace();
            }
            return null;

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The label is gone once the user has left the screen (unbound in onDestroyView).
            if (cache != null) {
                cache.setText("0K");
            }
        }
    }

    class CacheSizeTask extends AsyncTask<Void, Void, Void> {

        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask orders the two, so the
         * main thread sees the final total.
         */
        private long cacheSize;

        @Override
        protected Void doInBackground(Void... params) {
            cacheSize = 0;
            try {
                // A missing folder counts as 0. Any exception leaves the total counted so far,
                // which is 0 if getFolderSize itself fails.
                if (CacheFileUtils.getCacheDir().exists()) {
                    cacheSize += CacheFileUtils.getFolderSize(CacheFileUtils.getCacheDir());
                }
                System.out.println("cacheSize:" + cacheSize);
                System.out.println(CacheFileUtils.formatSize(cacheSize));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread, where the label can be updated with the formatted size, if
            // the user has not left the screen meanwhile.
            if (cache != null) {
                cache.setText(CacheFileUtils.formatSize(cacheSize));
            }
        }
    }

    @Override
    @Subscribe
    public void onEvent(Object obj) {
        // Only the name and avatar are refreshed; the phone label keeps the value set in
        // onCreateView.
        if (obj != null && obj instanceof ActivityEvent) {
            name.setText(SessionUtils.getUserName());
            ImageLoader.display(SessionUtils.getAvatar(), ivAvatar);
        }
    }
}
