/*
 * Turns a tap on the delete control into a confirmation dialog that names the habit; both dialog
 * button listeners later read this object's fields.
 */
package tv.qualatia.habit.fragments;

import android.app.AlertDialog;
import android.view.View;

import tv.qualatia.habit.api.models.objs.HabitObj;

class HabitDeleteClickListener implements View.OnClickListener {
    final HabitsPagerItemFragment fragment;
    final HabitObj habit;

    HabitDeleteClickListener(HabitsPagerItemFragment fragment, HabitObj habit) {
        this.fragment = fragment;
        this.habit = habit;
    }

    @Override
    public void onClick(View v) {
        // The fragment's existing deleteDialog is closed first, so only the confirmation stays on
        // screen.
        this.fragment.deleteDialog.dismiss();
        new AlertDialog.Builder(this.fragment.getActivity()).setMessage("确定删除习惯：" + this.habit.getName() + " ？").setNegativeButton("取消", new DeleteCancelListener(this)).setPositiveButton("确定", new HabitsPagerDeleteDialogListener(this)).show();
    }
}
