/*
 * Sets a new password for the account passed in the launching intent. Once the two entries match,
 * the trimmed password is encoded and sent with the account, and success opens the main tab
 * screen. The request runs on the IO scheduler with results on the main thread, and its
 * subscription goes to the base activity. A FinishEvent from the event bus closes the screen.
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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.Subscribe;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.base.BaseAppCompatActivity;
import tv.qualatia.habit.api.models.base.BaseResponse;
import tv.qualatia.habit.events.FinishEvent;
import tv.qualatia.habit.managers.callbacks.EventCallback;
import tv.qualatia.habit.utils.crypto.PasswordEncoder;

public class SetPasswordActivity extends BaseAppCompatActivity implements EventCallback {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.et_re_password)
    EditText etRePassword;
    @Bind(R.id.btn_finish)
    Button btnFinish;

    /**
     * Read once in onCreate, null if the launcher gave no "account" extra, and sent as-is in the
     * request.
     */
    String account;

    public static void start(Context context, String account) {
        Intent intent = new Intent(context, SetPasswordActivity.class);
        intent.putExtra("account", account);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        ButterKnife.bind(this);

        account = getIntent().getStringExtra("account");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @OnClick({R.id.btn_finish})
    public void clickBtn(View v) {
        // Null only if the view id is not btn_finish.
        Subscription subscription = null;
        switch (v.getId()) {
            case R.id.btn_finish:
                // Trimmed values are compared, so a mismatch returns before any request is made
                // and nothing reaches addSubscription.
                if (!etPassword.getText().toString().trim().equals(etRePassword.getText().toString().trim())) {
                    Toast.makeText(this, "两次密码输入不一样。", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The encoded bytes come from the trimmed text, so leading or trailing spaces
                // never become part of the password.
                subscription = API.setPassword(account, new PasswordEncoder().encode(etPassword.getText().toString().trim().getBytes()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::handleSetPasswordResponse,
                                this::showSetPasswordError);
                break;
        }
        addSubscription(subscription);
    }

    /**
     * A failed response keeps the user on this screen and shows the server's info against the
     * password field. Success starts the main tab screen without finishing this one.
     */
    void handleSetPasswordResponse(BaseResponse response) {
        if (response.success()) {
            TabMainActivity.start(SetPasswordActivity.this);
        } else {
            Snackbar.make(etPassword, response.getInfo(), Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs only for errors the observable emits; a response marked unsuccessful goes to
     * handleSetPasswordResponse instead.
     */
    void showSetPasswordError(Throwable throwable) {
        Toast.makeText(SetPasswordActivity.this, "验证码校验失败", Toast.LENGTH_SHORT).show();
    }

    @Subscribe
    public void onEvent(FinishEvent finishEvent) {
        finish();
    }

    @Override
    public void onEvent(Object obj) {
        // No Implement
    }
}
