/*
 * Runs the first step of a password reset. The user requests a verification code for a phone
 * number and then submits it. A successful check opens SetPasswordActivity with the trimmed phone
 * number. Both requests run on an I/O thread, their results are handled on the main thread, and
 * each subscription is passed to addSubscription. A reply to the code request starts a 60-second
 * countdown. A FinishEvent closes the screen.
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
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.base.BaseAppCompatActivity;
import tv.qualatia.habit.api.models.base.BaseResponse;
import tv.qualatia.habit.events.FinishEvent;
import tv.qualatia.habit.managers.callbacks.EventCallback;

/**
 * 忘记密码页
 */
public class ForgetPasswordActivity extends BaseAppCompatActivity implements EventCallback {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_get_code)
    TextView tvGetCode;
    @Bind(R.id.btn_next)
    Button btnNext;
    /**
     * A new Timer and task are created on each call to startCountdown.
     */
    Timer countdownTimer;
    TimerTask countdownTask;

    public static void start(Context context) {
        Intent starter = new Intent(context, ForgetPasswordActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @OnClick({R.id.tv_get_code, R.id.btn_next})
    public void clickBtn(View view) {
        // Both branches subscribe on Schedulers.io() and observe on the Android main thread.
        Subscription subscription = null;
        switch (view.getId()) {
            case R.id.tv_get_code:
                subscription = API.getVerifyCode(etPhone.getText().toString().trim())
                        .subscribeOn(Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::onSendCodeResponse, this::onSendCodeError);
                break;
            case R.id.btn_next:
                subscription = API.checkVerifyCode(etPhone.getText().toString().trim(), etCode.getText().toString())
                        .subscribeOn(Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::onVerifyResponse, this::onVerifyError);
                break;
        }
        addSubscription(subscription);
    }

    /**
     * Shows the server's info text and then starts the countdown.
     */
    void onSendCodeResponse(BaseResponse response) {
        Snackbar.make(etCode, response.getInfo(), Snackbar.LENGTH_SHORT).show();
        startCountdown();
    }

    void onSendCodeError(Throwable throwable) {
        Toast.makeText(this, "获取验证码失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * On success the trimmed phone number is passed to SetPasswordActivity; otherwise the server's
     * info text is shown.
     */
    void onVerifyResponse(BaseResponse response) {
        if (response.success()) {
            SetPasswordActivity.start(this, etPhone.getText().toString().trim());
        } else {
            Snackbar.make(etCode, response.getInfo(), Snackbar.LENGTH_SHORT).show();
        }
    }

    void onVerifyError(Throwable throwable) {
        Toast.makeText(this, "验证码校验失败", Toast.LENGTH_SHORT).show();
    }


    /**
     * Closes this screen when a FinishEvent is posted.
     */
    @Subscribe
    public void onEvent(FinishEvent finishEvent) {
        finish();
    }

    /**
     * Any other event object is ignored.
     */
    @Override
    public void onEvent(Object object) {

    }

    private void startCountdown() {
        // Makes the view unclickable so that no further code requests can be made while the
        // countdown runs.
        tvGetCode.setClickable(false);

        // A one-element array lets the handler share and change the remaining count, which starts
        // at 60.
        final int[] seconds = {60};
        ForgetPasswordCountdownHandler countdownTextHandler = new ForgetPasswordCountdownHandler(this, seconds);
        countdownTimer = new Timer();
        countdownTask = new CountdownTimerTask(this, countdownTextHandler);
        int delay = 0; // 延迟
        int interval = 1000; // 间隔
        // 开始计时器
        countdownTimer.schedule(countdownTask, delay, interval);
    }
}
