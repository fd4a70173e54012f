package tv.qualatia.habit.chat.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import tv.qualatia.habit.activities.base.BaseAppCompatActivity;

/**
 * The actions for a long-pressed chat message ("position" and "type" extras): 删除 answers
 * RESULT_OK with the position, so ChatActivity deletes that message.
 */
public class ContextMenu extends BaseAppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView delete = new TextView(this);
        delete.setText("删除");
        delete.setTextSize(18);
        delete.setGravity(Gravity.CENTER);
        delete.setPadding(0, 48, 0, 48);
        delete.setOnClickListener(this);
        setContentView(delete);
    }

    @Override
    public void onClick(View v) {
        setResult(RESULT_OK, new Intent().putExtra("position", getIntent().getIntExtra("position", -1)));
        finish();
    }
}
