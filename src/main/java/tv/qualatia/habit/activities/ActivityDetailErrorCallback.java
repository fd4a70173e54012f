package tv.qualatia.habit.activities;

import rx.c.b_2;

/**
 * Forwards the Throwable from a failed detail query to the activity's onQueryError.
 */
final class ActivityDetailErrorCallback implements b_2 {

    private final ActivityDetailActivity activity;

    private ActivityDetailErrorCallback(ActivityDetailActivity activity) {

        this.activity = activity;
    }

    public static b_2 create(ActivityDetailActivity activity) {

        return new ActivityDetailErrorCallback(activity);
    }

    @Override
    public void call(Object value) {

        activity.onQueryError((Throwable) value);
    }
}
