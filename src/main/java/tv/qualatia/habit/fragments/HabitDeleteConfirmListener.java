/*
 * Starts deleting one habit: a click closes the fragment's current dialog and opens a confirmation
 * that names the habit, with buttons leading to the cancel and delete handlers.
 */
package tv.qualatia.habit.fragments;

import android.app.AlertDialog;
import android.view.View;

import tv.qualatia.habit.api.models.objs.HabitObj;

class HabitDeleteConfirmListener implements View.OnClickListener {
    final HabitFragment fragment;
    final HabitObj habit;


    HabitDeleteConfirmListener(HabitFragment fragment, HabitObj habit) {
        this.fragment = fragment;
        this.habit = habit;
    }

    @Override
    public void onClick(View v) {
        // The fragment's dialog is closed first, so only the confirmation stays on screen.
        fragment.dialog.dismiss();
        // Both button handlers get this listener, and through it they reach the fragment and the
        // habit.
        new AlertDialog.Builder(fragment.getActivity())
                .setMessage("确定删除习惯：" + habit.getName() + " ？")
                .setNegativeButton("取消", new HabitDeleteCancelListener(this))
                .setPositiveButton("确定", new HabitDeleteDialogListener(this))
                .show();
    }
}
