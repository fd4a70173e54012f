/*
 * Runs the confirmed habit deletion. The positive button starts deleteHabit; its success goes
 * through DeleteResponseHandler to showDeleteResult, and its failure goes through
 * DeleteErrorHandler to logDeleteError. Both the habit and the fragment are reached through the
 * HabitDeleteClickListener that built the dialog.
 */
package tv.qualatia.habit.fragments;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.api.models.base.BaseResponse;
import tv.qualatia.habit.fragments.base.BaseFragment;

class HabitsPagerDeleteDialogListener implements DialogInterface.OnClickListener {
    final HabitDeleteClickListener clickListener;

    HabitsPagerDeleteDialogListener(HabitDeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The request is subscribed on the IO scheduler and observed on the main thread, so the
        // Toast and the list reload in the callbacks run on the UI thread.
        BaseFragment.apiService.deleteHabit(this.clickListener.habit.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(DeleteResponseHandler.create(this), DeleteErrorHandler.create(this));
    }

    void showDeleteResult(BaseResponse response) {
        // The server's info text is shown even when the delete did not succeed.
        Toast.makeText(this.clickListener.fragment.getActivity(), response.getInfo(), Toast.LENGTH_SHORT).show();
        if (response.success()) {
            // A reminder with no weekday chosen cancels the deleted habit's alarms.
            AlarmReceiver.schedule(this.clickListener.fragment.getActivity(), this.clickListener.habit.getId(), this.clickListener.habit.getName(), "0000000", 0);
        }
        // After a delete, the list always reloads from page 1, which replaces its rows.
        this.clickListener.fragment.page = 1;
        this.clickListener.fragment.loadHabits(1);
    }

    void logDeleteError(Throwable throwable) {
        Log.e(this.clickListener.fragment.TAG, "deleteHabit:", throwable);
    }
}
