/*
 * Signs the user in with phone and password, or through a vendor account via ShareSDK, then stores
 * the session and opens the next screen. Password login sends the trimmed phone number and an
 * encoded password. Vendor login first authorises with the chosen platform through a ShareHandler,
 * and a LoginHandler message with code 1 passes the platform's data to submitThirdPartyLogin. Both
 * paths check the returned user type: type 0 saves only the user id and goes to
 * SelectUserTypeActivity, while any other type saves the session and opens TabMainActivity. On
 * creation, stored flags can refill the form and repeat the last login, and a FinishEvent closes
 * the screen.
 */
package tv.qualatia.habit.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;

import de.greenrobot.event.Subscribe;

import java.lang.ref.WeakReference;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.base.BaseAppCompatActivity;
import tv.qualatia.habit.api.models.responses.UserLoginResponse;
import tv.qualatia.habit.chat.utils.ChatHelper;
import tv.qualatia.habit.events.FinishEvent;
import tv.qualatia.habit.managers.callbacks.EventCallback;
import tv.qualatia.habit.utils.KeyValueStore;
import tv.qualatia.habit.utils.SessionUtils;
import tv.qualatia.habit.utils.ImageCacheHelper;
import tv.qualatia.habit.utils.crypto.PasswordEncoder;
import tv.qualatia.habit.utils.share.ShareHandler;

public class LoginActivity extends BaseAppCompatActivity implements EventCallback {

    // Request errors are ignored.
    static void onRequestFailure(Throwable throwable) {
    }

    // Request errors are ignored.
    static void onRequestError(Throwable throwable) {
    }

    @Bind(R.id.et_phone) EditText etPhone;
    @Bind(R.id.et_password) EditText etPassword;
    @Bind(R.id.cb_record_password) CheckBox cbRecordPassword;
    @Bind(R.id.cb_auto_login) CheckBox cbAutoLogin;
    @Bind(R.id.btn_sign_in) Button btnSignIn;
    @Bind(R.id.btn_wechat) ImageButton btnWechat;
    @Bind(R.id.btn_qq) ImageButton btnQq;
    @Bind(R.id.btn_sina) ImageButton btnSina;
    @Bind(R.id.tv_register) TextView tvRegister;
    @Bind(R.id.tv_forget) TextView tvForget;

    /**
     * Holds the activity only through a weak reference, so a message that arrives after the
     * activity has been collected is dropped rather than keeping it alive.
     */
    private LoginHandler handler = new LoginHandler(this);
    private ImageCacheHelper.ResultCallback thirdPartyListener = new LoginActionAdapter(this);

    /**
     * Starts without extras; everything the screen shows comes from SessionUtils and the layout.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // These keys are the same ones handleLoginResponse writes after a successful phone login,
        // so they hold the check box states from that login and default to false before any login.
        boolean autoLogin = SessionUtils.getBoolean("auto_login", false);
        boolean recordPassword = SessionUtils.getBoolean("remember_password", false);

        cbAutoLogin.setChecked(true);
        cbRecordPassword.setChecked(true);

        // ShareSDK must be initialised before the auto-login branch below, because that branch
        // reads the saved platform through ShareSDK.getPlatform; onDestroy stops it again.
        ShareSDK.initSDK(this);

        if (recordPassword) {
            etPhone.setText(SessionUtils.getPhone());
            etPassword.setText(SessionUtils.getPassword());
        }

        // Auto-login fires during onCreate, before the user can edit anything; the phone path
        // reads the two text fields, so it only has credentials when remember_password also
        // prefilled them.
        if (autoLogin) {
            // Login type 0 marks a phone session, as saved by handleLoginResponse; any other value
            // is the authType saved by onLoginSuccess. The vendor request is then rebuilt from the
            // platform named under "platform" and its cached token and profile, with openId and
            // unionId sent empty. Gender "m" becomes 1, and anything else, null included, becomes
            // 0.
            if (SessionUtils.getLoginType() == 0) {
                addSubscription(login());
            } else {
                Platform platform = ShareSDK.getPlatform(KeyValueStore.getString("platform", ""));
                submitThirdPartyLogin(
                        platform.getDb().getToken(),
                        platform.getDb().getUserIcon(),
                        platform.getDb().getExpiresIn(),
                        SessionUtils.getLoginType(),
                        "m".equals(platform.getDb().getUserGender()) ? 1 : 0,
                        platform.getDb().getUserName(),
                        "",
                        platform.getDb().getUserId(), "", LoginActivity.this);
            }
        }
    }

    @OnClick({R.id.btn_sign_in, R.id.btn_wechat, R.id.btn_qq, R.id.btn_sina, R.id.tv_register, R.id.tv_forget})
    public void clickBtn(View view) {
        // Only the sign-in case assigns a subscription; every other case leaves it null and still
        // passes it to addSubscription.
        Subscription subscription = null;
        switch (view.getId()) {
            case R.id.btn_sign_in:
                subscription = login();
                break;
            case R.id.btn_wechat:
                startThirdPartyLogin(Wechat.NAME);
                break;
            case R.id.btn_qq:
                startThirdPartyLogin(QQ.NAME);
                break;
            case R.id.btn_sina:
                startThirdPartyLogin(SinaWeibo.NAME);
                break;
            case R.id.tv_register:
                RegisterActivity.start(this);
                break;
            case R.id.tv_forget:
                ForgetPasswordActivity.start(this);
                break;
        }
        addSubscription(subscription);
    }

    /**
     * The trimmed password is turned into bytes with the platform default charset and run through
     * PasswordEncoder before it is sent; the result is handled on the main thread, and errors go
     * to onRequestFailure.
     */
    private Subscription login() {
        return API.userLogin(etPhone.getText().toString().trim(), new PasswordEncoder().encode(etPassword.getText().toString().trim().getBytes()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleLoginResponse,
                        LoginActivity::onRequestFailure);
    }

    void handleLoginResponse(UserLoginResponse response) {
        // On an unsuccessful response, the server's info text is shown in a snackbar anchored to
        // the password field and nothing is saved.
        if (!response.success()) {
            Snackbar.make(etPassword, response.getInfo(), Snackbar.LENGTH_SHORT).show();
        } else {
            // A user type of 0 saves only the user id before opening SelectUserTypeActivity; no
            // token, login type or remember/auto-login flags are stored on this path.
            if (response.getUserInfo().getUserType() == 0) {
                SessionUtils.saveUserId(response.getUserInfo().getUserId());
                SelectUserTypeActivity.start(this, "");
            } else {
                // Saving login type 0 makes the next onCreate take the phone auto-login path, and
                // the two flags written below are the ones onCreate reads back.
                SessionUtils.saveLoginType(0);
                SessionUtils.savePhone(etPhone.getText().toString().trim());
                SessionUtils.savePassword(etPassword.getText().toString().trim());
                SessionUtils.saveUserId(response.getUserInfo().getUserId());
                SessionUtils.putBoolean("remember_password", cbRecordPassword.isChecked());
                SessionUtils.putBoolean("auto_login", cbAutoLogin.isChecked());
                SessionUtils.saveUserInfo(response.getUserInfo());
                SessionUtils.saveToken(response.getToken());
                SessionUtils.putString("userObj", new Gson().toJson(response.getUserInfo()));
                TabMainActivity.start(this);
            }
        }
    }

    /**
     * A FinishEvent on the event bus closes this screen; the untyped onEvent overload below,
     * required by EventCallback, ignores every event.
     */
    @Subscribe
    public void onEvent(FinishEvent event) {
        finish();
    }

    @Override
    public void onEvent(Object event) {

    }

    /**
     * A fresh ShareHandler is built for each click, with a PlatformAuthHandler that holds this
     * activity as its callback; toggleAuth then starts authorisation for the named platform.
     */
    private void startThirdPartyLogin(String platformName) {
        ShareHandler shareHandler = new ShareHandler();
        shareHandler.setPlatformName(platformName);
        shareHandler.setCallback(new PlatformAuthHandler(this));
        shareHandler.toggleAuth(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShareSDK.stopSDK(this);
    }

    /**
     * Only the nickname is URI-encoded before sending; the other values go through unchanged. The
     * response is handled on the main thread by onLoginSuccess with the given context and
     * authType, and errors go to onRequestError.
     */
    public void submitThirdPartyLogin(String token, String avatarUrl, long expiresIn, int authType, int gender, String nickName, String openId, String userId, String unionId, Context ctx) {
        API.vendorLogin(token, avatarUrl, expiresIn, authType, gender, Uri.encode(nickName), openId, userId, unionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onLoginSuccess(ctx, authType, response), LoginActivity::onRequestError);
    }

    /**
     * Static and given a Context, so it depends only on its arguments and not on this activity's
     * fields. For a typed user, it registers a chat account keyed by the user id as a string and
     * saves authType as the login type, so the next onCreate takes the vendor auto-login branch.
     * It then saves the token and profile.
     */
    static void onLoginSuccess(Context ctx, int authType, UserLoginResponse response) {
        if (response.getUserInfo().getUserType() == 0) {
            SessionUtils.saveUserId(response.getUserInfo().getUserId());
            SelectUserTypeActivity.start(ctx, "");
        } else {
            ChatHelper.registerAsync(response.getUserInfo().getUserId() + "", "CHAT_PASSWORD");
            SessionUtils.saveLoginType(authType);
            SessionUtils.saveToken(response.getToken());
            SessionUtils.saveUserInfo(response.getUserInfo());
            TabMainActivity.start(ctx);
        }
    }

    /**
     * Reacts to three message codes: 1 carries the authorised Platform in obj, 3 shows a cancel
     * toast and 4 shows an error toast. Other codes, and any message arriving after the activity
     * is gone, are ignored.
     */
    class LoginHandler extends Handler {
        private WeakReference<LoginActivity> activityRef;

        public LoginHandler(LoginActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            LoginActivity activity = activityRef.get();
            if (activity != null) {
                if (msg.what == 1) {
                    Platform platform = (Platform) msg.obj;

                    if (platform.getName().equals(QZone.NAME)) {

                    } else if (platform.getName().equals(SinaWeibo.NAME)) {

                    } else if (platform.getName().equals(Wechat.NAME)) {

                    }

                    // This path always sends auth type 3, which onLoginSuccess then saves as the
                    // login type. Gender "m" maps to 1 and anything else to 0, and openid and
                    // unionid are read from the platform's stored data.
                    LoginActivity.this.submitThirdPartyLogin(
                            platform.getDb().getToken(),
                            platform.getDb().getUserIcon(),
                            platform.getDb().getExpiresIn(),
                            3,
                            "m".equals(platform.getDb().getUserGender()) ? 1 : 0,
                            platform.getDb().getUserName(), platform.getDb().get("openid"),
                            platform.getDb().getUserId(), platform.getDb().get("unionid"), activity);

                } else if (msg.what == 3) {
                    Toast.makeText(activity, "登录取消", Toast.LENGTH_SHORT).show();
                } else if (msg.what == 4) {
                    Toast.makeText(activity, "登录发生了错误", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
