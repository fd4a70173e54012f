/*
 * Wraps a TextView as the RxJava callback that UserDisplayHelper.loadUserName subscribes with; it
 * receives the fetched user info on the main thread, and applyUserName sets the name and caches
 * the user.
 */
package tv.qualatia.habit.chat.utils;

import android.widget.TextView;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.MineInfoResponse;

/**
 * Hands the loaded user info to applyUserName for the text view.
 */
final class UserNameBinder implements Action1<MineInfoResponse> {
    private final TextView textView;

    private UserNameBinder(TextView textView) {
        this.textView = textView;
    }

    public static Action1<MineInfoResponse> of(TextView textView) {
        return new UserNameBinder(textView);
    }

    @Override
    public void call(MineInfoResponse response) {
        UserDisplayHelper.applyUserName(textView,response);
    }
}
