/*
 * Drives phone sign-up: one tap requests a verification code for the typed number, and another
 * submits the number, the code and the encoded password, then hands the account on to user-type
 * selection. Each API call runs on the IO scheduler, delivers its result on the main thread and is
 * passed to addSubscription from the base activity. A successful code request disables the code
 * control and starts a once-a-second timer, and a FinishEvent received through the event bus
 * closes the screen.
 */
package tv.qualatia.habit.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.Subscribe;

import java.util.Timer;
import java.util.TimerTask;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.base.BaseAppCompatActivity;
import tv.qualatia.habit.api.models.base.BaseResponse;
import tv.qualatia.habit.api.models.responses.RegisterResponse;
import tv.qualatia.habit.chat.utils.ChatHelper;
import tv.qualatia.habit.events.FinishEvent;
import tv.qualatia.habit.managers.callbacks.EventCallback;
import tv.qualatia.habit.utils.SessionUtils;
import tv.qualatia.habit.utils.crypto.PasswordEncoder;

public class RegisterActivity extends BaseAppCompatActivity implements EventCallback {

    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_get_code)
    TextView tvGetCode;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.et_re_password)
    EditText etRePassword;
    @Bind(R.id.btn_register)
    Button btnRegister;
    /**
     * Created only once a code request succeeds, and null until then.
     */
    Timer countdownTimer;
    TimerTask countdownTask;

    /**
     * Starts the screen with no extras; the phone number comes entirely from what the user types.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran just before
        // with the bound toolbar, which in turn needs ButterKnife.bind to have run.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @OnClick({R.id.tv_get_code, R.id.btn_register})
    public void clickBtn(View v) {
        // Stays null if the id matches neither case.
        Subscription subscription = null;
        switch (v.getId()) {
            case R.id.tv_get_code:
                subscription = API.getVerifyCode(etPhone.getText().toString().trim())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::showCodeResult,
                                this::showCodeError);
                break;
            case R.id.btn_register:
                // Both fields are trimmed before comparing, so "abc" and " abc " count as equal.
                // On a mismatch the method returns before any request is made or addSubscription
                // is reached.
                if (!etPassword.getText().toString().trim().equals(etRePassword.getText().toString().trim())) {
                    Toast.makeText(this, "两次密码输入不一样。", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the password is encoded; the phone and the code are sent as trimmed text.
                subscription = API.register(
                        etPhone.getText().toString().trim(),
                        etCode.getText().toString().trim(),
                        new PasswordEncoder().encode(etPassword.getText().toString().getBytes())
                ).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::handleRegisterResponse,
                                this::showRegisterError);
                break;
        }
        addSubscription(subscription);
    }

    /**
     * Shows the server's info text against the code field. Only this success path starts the
     * countdown, so a failed request leaves the control clickable.
     */
    private void showCodeResult(BaseResponse response) {
        Snackbar.make(etCode, response.getInfo(), Snackbar.LENGTH_SHORT).show();
        startCountdown();
    }

    final void showCodeError(Throwable throwable) {
        Toast.makeText(this, "获取验证码失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * The info toast appears whether or not registration succeeded. Only on success is the chat
     * account registered under the returned user id as a string, the id saved to the session, and
     * the trimmed phone passed on as the account.
     */
    private void handleRegisterResponse(RegisterResponse response) {
        Toast.makeText(this, response.getInfo(), Toast.LENGTH_SHORT).show();
        if (response.success()) {
            ChatHelper.registerAsync(response.getUserInfo().getUserId() + "", "CHAT_PASSWORD");
            SessionUtils.saveUserId(response.getUserInfo().getUserId());
            SelectUserTypeActivity.start(this, etPhone.getText().toString().trim());
        }
    }

    private void showRegisterError(Throwable throwable) {
        Toast.makeText(this, "注册失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * count is a one-element array so the handler can change the same value, starting at 60,
     * across ticks. The task first runs at once (delay 0) and then every 1000 ms on the Timer's
     * own background thread.
     */
    private void startCountdown() {
        tvGetCode.setClickable(false);

        final int[] count = {60};
        final CountdownHandler countdownHandler = new CountdownHandler(this, count);

        countdownTimer = new Timer();
        countdownTask = new RegisterTimerTask(this, countdownHandler);
        countdownTimer.schedule(countdownTask, 0, 1000);
    }

    /**
     * Lets any sender close this screen by posting a FinishEvent on the bus.
     */
    @Subscribe
    public void onEvent(FinishEvent finishEvent) {
        finish();
    }

    @Override
    public void onEvent(Object obj) {
        // No Implement
    }
}
