/*
 * Lets a new user pick a role by paging through three images, then saves the chosen type and opens
 * the profile step with it. The left and right arrows move the pager one page at a time, and a
 * page-change listener is attached in onCreate and removed in onDestroy. A menu action opens a
 * dialog for an invitation code, whose buttons are handled by separate listener classes. The
 * account from the launching intent is kept in a field.
 */
package tv.qualatia.habit.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.Subscribe;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.base.BaseAppCompatActivity;
import tv.qualatia.habit.adapters.ResourceImagePagerAdapter;
import tv.qualatia.habit.events.FinishEvent;
import tv.qualatia.habit.managers.callbacks.EventCallback;
import tv.qualatia.habit.utils.SessionUtils;

public class SelectUserTypeActivity extends BaseAppCompatActivity implements View.OnClickListener, EventCallback {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.vp_content)
    ViewPager vpContent;
    @Bind(R.id.iv_right)
    ImageButton ivRight;
    @Bind(R.id.iv_left)
    ImageButton ivLeft;
    @Bind(R.id.btn_accept)
    Button btnAccept;
    /**
     * Built fresh each time the invitation dialog opens, so it is null until then and holds only
     * the latest dialog's input.
     */
    EditText inviteCodeInput;

    String account;
    /**
     * Created together with the field, so the same instance that is added in onCreate can be
     * removed in onDestroy.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new SelectUserTypePageListener(this);

    public static void start(Context context, String account) {
        Intent intent = new Intent(context, SelectUserTypeActivity.class);
        // With CLEAR_TOP, if an instance of this activity is already in the task, the activities
        // above it are cleared.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("account", account);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_user_type);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Null when the activity was started without the extra.
        account = getIntent().getStringExtra("account");

        // The order of these drawables fixes the page index that clickAccept maps to a user type.
        ResourceImagePagerAdapter adapter = new ResourceImagePagerAdapter(this, new int[]{
                R.drawable.user_type_dad, R.drawable.user_type_mum, R.drawable.user_type_teacher
        });
        vpContent.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        vpContent.addOnPageChangeListener(pageChangeListener);

        ivLeft.setOnClickListener(this);
        ivRight.setOnClickListener(this);
    }

    @OnClick(R.id.btn_accept)
    public void clickAccept(View v) {
        // Pages show dad, mum and teacher in that order
        int userType = 1;
        switch (vpContent.getCurrentItem()) {
            case 0:
                userType = 3;
                break;
            case 1:
                userType = 2;
                break;
            default:
                break;
        }
        // The type is saved to the session and also passed directly to the next screen.
        SessionUtils.saveUserType(userType);
        PerfectInfoActivity.start(this, userType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the same listener instance that onCreate added.
        vpContent.removeOnPageChangeListener(pageChangeListener);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_select_user_type, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_have_code) {
            // The confirm and cancel listeners receive the activity, through which this field can
            // be reached.
            inviteCodeInput = new EditText(this);
            new AlertDialog.Builder(this)
                    .setTitle("请输入邀请码")
                    .setView(inviteCodeInput)
                    .setPositiveButton("确定", new SelectUserTypeVerifyListener(this))
                    .setNegativeButton("取消", new SelectUserTypeDismissListener(this))
                    .show();

            // Returning true marks the item as handled, and any other item falls through to the
            // base class.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onEvent(FinishEvent finishEvent) {
        finish();
    }

    @Override
    public void onEvent(Object obj) {
        // noImplement
    }

    @Override
    public void onClick(View v) {
        int currentItem;
        switch (v.getId()) {
            case R.id.iv_right:
                currentItem = vpContent.getCurrentItem();
                // ViewPager clamps the index to its page range, so right on the last page or left
                // on the first leaves the pager where it is.
                vpContent.setCurrentItem(currentItem + 1);
                break;
            case R.id.iv_left:
                currentItem = vpContent.getCurrentItem();
                vpContent.setCurrentItem(currentItem - 1);
                break;
        }
    }
}
