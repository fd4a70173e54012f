package tv.qualatia.habit.activities;

import rx.c.b_2;

/**
 * Routes the Throwable from a failed set-password request to the activity for display.
 */
final class SetPasswordErrorCallback implements b_2 {

    private final SetPasswordActivity activity;

    private SetPasswordErrorCallback(SetPasswordActivity activity) {

        this.activity = activity;
    }

    public static b_2 create(SetPasswordActivity activity) {

        return new SetPasswordErrorCallback(activity);
    }

    @Override
    public void call(Object value) {

        activity.showSetPasswordError((Throwable) value);
    }
}
