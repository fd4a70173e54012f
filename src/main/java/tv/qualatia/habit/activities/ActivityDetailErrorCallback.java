package tv.qualatia.habit.activities;

import rx.functions.Action1;

/**
 * Forwards the Throwable from a failed detail query to the activity's onQueryError.
 */
final class ActivityDetailErrorCallback implements Action1 {

    private final ActivityDetailActivity activity;

    private ActivityDetailErrorCallback(ActivityDetailActivity activity) {

        this.activity = activity;
    }

    public static Action1 create(ActivityDetailActivity activity) {

        return new ActivityDetailErrorCallback(activity);
    }

    @Override
    public void call(Object value) {

        activity.onQueryError((Throwable) value);
    }
}
