package tv.qualatia.habit.chat.utils;

import android.widget.TextView;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.MineInfoResponse;

/**
 * A raw Action1 for subscribe; any item that is not a MineInfoResponse makes call throw
 * ClassCastException.
 */
final class UserNameBinder implements Action1 {
    private final TextView textView;

    private UserNameBinder(TextView textView) {
        this.textView = textView;
    }

    public static Action1 of(TextView textView) {
        return new UserNameBinder(textView);
    }

    @Override
    public void call(Object x) {
        UserDisplayHelper.applyUserName(textView,(MineInfoResponse) x);
    }
}
