/*
 * Shows a dialog titled with the "habitName" intent extra and a fixed message. Its positive button
 * is handled by AlarmFinishListener, which is given this activity.
 */
package tv.qualatia.habit.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

public class AlarmActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = this.getIntent().getStringExtra("habitName");
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage("时间到了！")
                .setPositiveButton("知道了", new AlarmFinishListener(this))
                .create();
            dialog.show();
    }
}
