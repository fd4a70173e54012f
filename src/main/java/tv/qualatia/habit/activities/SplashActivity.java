/*
 * onCreate reads this app's version, then starts five subscriptions at once: four server calls on
 * the io scheduler, delivered on the main thread, and a two-second timer. Each call's result and
 * error go to separate callback objects, and the screen-ad and latest-version results pass a
 * filter first. When the timer completes, SplashHomeAction runs; navigateToLogin starts the login
 * screen only if no upgrade dialog has been shown.
 */
package tv.qualatia.habit.activities;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.base.BaseAppCompatActivity;
import tv.qualatia.habit.api.models.responses.ChangResponse;
import tv.qualatia.habit.api.models.responses.FirstRunResponse;
import tv.qualatia.habit.api.models.responses.LatestVersionResponse;
import tv.qualatia.habit.api.models.responses.ScreenAdResponse;
import tv.qualatia.habit.fragments.UpgradeDialogFragment;
import tv.qualatia.habit.utils.SessionUtils;

/**
 * 启动页: reports the first run, shows the screen ad, checks the version, then opens the login screen.
 */
public class SplashActivity extends BaseAppCompatActivity {

    private static final long SPLASH_MILLIS = 2000;

    /**
     * This app's version name, read from the package in onCreate.
     */
    private static String versionName = "";

    private ImageView ivAd;
    /**
     * Set only by handleUpgradeResponse and checked by navigateToLogin.
     */
    private DialogFragment upgradeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ivAd = findViewById(R.id.iv_ad);

        // If the package lookup fails, this stays 0 and versionName stays as it was; both values
        // are still sent to the server.
        int versionCode = 0;
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = info.versionName;
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "package info", e);
        }

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Screen size as width x height in pixels, such as "1080x1920", sent with both the
        // first-run report and the ad request.
        String screen = metrics.widthPixels + "x" + metrics.heightPixels;

        addSubscription(API.firstRun(versionName, Build.MODEL, Build.VERSION.RELEASE, screen)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SplashFirstRunCallback.getInstance(), SplashErrorHandler.create(this)));

        addSubscription(API.getScreenAd(screen)
                .subscribeOn(Schedulers.io())
                .filter(SplashAdMapper.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SplashAdCallback.create(this), SplashThrowableReporter.create(this)));

        addSubscription(API.getChang()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SplashChangCallback.getInstance(), SplashErrorCallback.create(this)));

        addSubscription(API.getLatestVersion(versionCode)
                .subscribeOn(Schedulers.io())
                .filter(LatestVersionMapper.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SplashVersionCallback.create(this), SplashThrowableHandler.create(this)));

        // timer emits one value after 2000 ms and then completes. The three-argument subscribe
        // takes onNext, onError and onCompleted, so SplashHomeAction runs on completion.
        addSubscription(Observable.timer(SPLASH_MILLIS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SplashEmptyCallback.getInstance(), SplashThrowableLogger.getInstance(),
                        SplashHomeAction.create(this)));
    }

    static Boolean isScreenAdSuccessful(ScreenAdResponse response) {
        // True only when the response succeeded and carries ad info; loadScreenAd reads getAdInfo
        // without a null check of its own.
        return response.success() && response.getAdInfo() != null;
    }

    void loadScreenAd(ScreenAdResponse response) {
        Glide.with(this).load(response.getAdInfo().getImageUrl()).into(ivAd);
    }

    void showScreenAdError(Throwable throwable) {
        Log.w(TAG, "screen ad", throwable);
    }

    static void saveChangInfo(ChangResponse response) {
        if (response.success()) {
            // Nothing is stored on failure, so any value saved earlier is kept.
            SessionUtils.putString("chang_android", response.getAndroid());
        }
    }

    void showChangError(Throwable throwable) {
        Log.w(TAG, "chang", throwable);
    }

    static void handleFirstRunResponse(FirstRunResponse response) {
        if (response.success()) {
            SessionUtils.putBoolean("first_run_reported", true);
        }
    }

    void showFirstRunError(Throwable throwable) {
        Log.w(TAG, "first run", throwable);
    }

    /**
     * The latest version differs from this one, and the user has not already taken it up from the dialog.
     */
    static Boolean isUpgradeAvailable(LatestVersionResponse response) {
        // Example: with this app at 1.2 and the server at 1.3, the result is true unless 1.3 is
        // saved under ignore_upgrade_version. Any version string that differs from the running one
        // counts, newer or not.
        return response.success() && !versionName.equals(response.getVersion())
                && !response.getVersion().equals(SessionUtils.getString("ignore_upgrade_version", ""));
    }

    void handleUpgradeResponse(LatestVersionResponse response) {
        upgradeDialog = UpgradeDialogFragment.newInstance(response);
        // Storing the dialog before it is shown is what makes navigateToLogin skip the login
        // screen afterwards.
        upgradeDialog.show(getSupportFragmentManager(), "upgrade");
    }

    void showVersionError(Throwable throwable) {
        Log.w(TAG, "latest version", throwable);
    }

    /**
     * Empty handlers for results and errors that need no action.
     */
    static void ignoreResult(Object value) {
    }

    static void ignoreError(Throwable throwable) {
    }

    /**
     * The upgrade dialog, once shown, leads on to the login screen itself.
     */
    void navigateToLogin() {
        // The timer and the version call race, and only a dialog shown before this runs stops the
        // login screen here.
        if (upgradeDialog == null) {
            LoginActivity.start(this);
            finish();
        }
    }
}
