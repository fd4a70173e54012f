/*
 * Sends the delete request for the confirmed habit and handles its outcome: the call runs on the
 * IO scheduler, results come back on the main thread, and a reply goes to showDeleteResult while a
 * failure goes to logDeleteError, each through a small action class.
 */
package tv.qualatia.habit.fragments;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.api.models.base.BaseResponse;
import tv.qualatia.habit.fragments.base.BaseFragment;

class HabitDeleteDialogListener implements DialogInterface.OnClickListener {

    final HabitDeleteConfirmListener parent;

    HabitDeleteDialogListener(HabitDeleteConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Observing on the main thread is needed because the result path shows a toast and reloads
        // the list.
        BaseFragment.apiService
                .deleteHabit(parent.habit.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HabitDeleteSuccessAction.create(this), HabitDeleteErrorAction.create(this));
    }

    /**
     * Any successful response, whatever its info text, reloads habits from page 1, where the
     * fragment's currentPage starts again.
     */
    void showDeleteResult(BaseResponse baseResponse) {
        // The server's info text is shown whether or not the delete succeeded.
        Toast.makeText(parent.fragment.getActivity(), baseResponse.getInfo(), Toast.LENGTH_SHORT).show();
        // Alarms are rescheduled only on success, so a failed delete keeps the habit's reminders.
        if (baseResponse.success()) {
            // A reminder with no weekday chosen cancels the deleted habit's alarms.
            AlarmReceiver.schedule(parent.fragment.getActivity(), parent.habit.getId(), parent.habit.getName(), "0000000", 0);
        }
        // The reset runs for every reply, not only a successful one, so the list returns to page 1
        // either way; a request that errors never reaches here and leaves the list as it is.
        parent.fragment.currentPage = 1;
        parent.fragment.loadHabitsPage(1);
    }

    void logDeleteError(Throwable throwable) {
        // Errors are only logged, and the user sees no message.
        Log.e(parent.fragment.TAG, "deleteHabit:", throwable);
    }

}
