/*
 * Opens a screen for a user id passed in the starting intent, binds its toolbar and makes that
 * toolbar the action bar.
 */
package tv.qualatia.habit.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.base.BaseAppCompatActivity;

public class MineActivity extends BaseAppCompatActivity {

    @Bind(R.id.toolbar) Toolbar toolbar;

    int userId;

    /**
     * The id travels in the "user_id" extra, which onCreate reads back into the userId field.
     */
    public static void start(Context context, int userId) {
        Intent intent = new Intent(context, MineActivity.class);
        intent.putExtra("user_id", userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        ButterKnife.bind(this);
        // Falls back to 0 when the activity is started by an intent that has no "user_id" extra,
        // for example one not built by start.
        userId = getIntent().getIntExtra("user_id", 0);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
}
