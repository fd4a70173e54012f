/*
 * Shows an invite screen with a logo and two share buttons, and asks the server for an invite code
 * as soon as it is created. The request runs on an IO thread and delivers its result on the main
 * thread, where storeInviteCode keeps the code in a field. Both share buttons read that field, so
 * sharing works only after a successful response has arrived; until then, or after a failure, a
 * toast reports that no code is available. The toolbar's skip action opens the main tab screen and
 * closes this one.
 */
package tv.qualatia.habit.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.base.BaseAppCompatActivity;
import tv.qualatia.habit.api.models.base.BaseResponse;
import tv.qualatia.habit.utils.ImageCacheHelper;
import tv.qualatia.habit.views.ShareDialog;

public class InviteActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.iv_logo) ImageView ivLogo;
    @Bind(R.id.btn_invite_wechat) ImageButton btnInviteWechat;
    @Bind(R.id.btn_invite_qq) ImageButton btnInviteQq;

    /**
     * Null until a successful invite-code response arrives; it stays null when the response is
     * unsuccessful or the request fails.
     */
    String inviteCode;

    public static void start(Context context) {
        Intent intent = new Intent(context, InviteActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        // Binding has to come before the toolbar, logo and buttons are used below, because those
        // fields are null until it runs.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Glide.with(this)
                .load(R.drawable.family_invite)
                .into(ivLogo);

        // Network work runs on the IO scheduler and both callbacks run on the main thread, so
        // storeInviteCode writes inviteCode on the same thread that onClick reads it from.
        API.generateInviteCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::storeInviteCode, this::showInviteCodeError);

        btnInviteQq.setOnClickListener(this);
        btnInviteWechat.setOnClickListener(this);
    }

    /**
     * An unsuccessful response leaves inviteCode unchanged, so the share buttons keep showing the
     * no-code toast.
     */
    void storeInviteCode(BaseResponse response) {
        if (response.success()) {
            inviteCode = response.getInfo();
        }
    }

    void showInviteCodeError(Throwable throwable) {
        Toast.makeText(this, "获取邀请码失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_invite, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishing after starting TabMainActivity keeps the back button from returning here; the
        // item is still passed to the superclass afterwards.
        if (item.getItemId() == R.id.action_skip) {
            TabMainActivity.start(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // No code yet: its request has not answered, or it failed.
        if (inviteCode == null) {
            Toast.makeText(this, "暂未获取到邀请码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both cases share the same title, the invite code as description, two images resolved to
        // cached file paths and the same link; only the ShareDialog target differs. Clicks on any
        // other view fall through and do nothing.
        switch (v.getId()) {
            case R.id.btn_invite_wechat:
                new ShareDialog(this).shareToWechat(
                        "习惯宝，让家庭充满和谐，让教育充满温馨。",
                        "邀请码为:" + inviteCode,
                        ImageCacheHelper.getCachedImagePath(this, R.mipmap.ic_launcher),
                        ImageCacheHelper.getCachedImagePath(this, R.drawable.setting_sina_share_img),
                        "http://h5.stg1.example/actives/fireDownload");
                break;
            case R.id.btn_invite_qq:
                new ShareDialog(this).shareToQq(
                        "习惯宝，让家庭充满和谐，让教育充满温馨。",
                        "邀请码为:" + inviteCode,
                        ImageCacheHelper.getCachedImagePath(this, R.mipmap.ic_launcher),
                        ImageCacheHelper.getCachedImagePath(this, R.drawable.setting_sina_share_img),
                        "http://h5.stg1.example/actives/fireDownload");
                break;
        }
    }
}
