/*
 * Confirm-button handler of the invite-code dialog: it closes the dialog, sends the account and
 * trimmed code to the verify API, and shows the outcome as a toast. On success the returned user
 * info is saved and the main tab screen opened; an error only shows a failure toast.
 */
package tv.qualatia.habit.activities;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import rx.schedulers.Schedulers;

import tv.qualatia.habit.activities.base.BaseAppCompatActivity;
import tv.qualatia.habit.api.models.responses.VerifiedInviteCodeResponse;
import tv.qualatia.habit.utils.SessionUtils;

class SelectUserTypeVerifyListener implements DialogInterface.OnClickListener {

    final SelectUserTypeActivity activity;

    SelectUserTypeVerifyListener(SelectUserTypeActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
        // The request runs on the IO scheduler and results arrive on the main thread, because both
        // result paths show toasts and one starts an activity.
        BaseAppCompatActivity.API.verifyInviteCode(activity.account, activity.inviteCodeInput.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(VerifyResultCallback.create(this), this::showVerifyError);
    }

    final void showVerifyError(Throwable throwable) {

        Toast.makeText(activity, "验证邀请码失败", Toast.LENGTH_SHORT).show();
    }

    final void showVerifyResult(VerifiedInviteCodeResponse response) {

        String message = response.getInfo();
        // A missing-parameter reply means the invite code was left empty
        if (TextUtils.equals(message, "参数缺失")) {

            message = "邀请码为空";
        }

        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        // The toast appears whatever the outcome; only a successful reply stores the user and
        // navigates.
        if (response.success()) {

            SessionUtils.saveUserInfo(response.getUserInfo());
            TabMainActivity.start(activity);
        }
    }
}
