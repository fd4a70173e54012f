/*
 * Rx error subscriber made through the static create factory, which binds one detail activity;
 * every error reaching it is forwarded to that activity's onQueryError.
 */
package tv.qualatia.habit.activities;

import rx.functions.Action1;

final class ActivityDetailErrorCallback implements Action1<Throwable> {

    private final ActivityDetailActivity activity;

    private ActivityDetailErrorCallback(ActivityDetailActivity activity) {

        this.activity = activity;
    }

    public static Action1<Throwable> create(ActivityDetailActivity activity) {

        return new ActivityDetailErrorCallback(activity);
    }

    @Override
    public void call(Throwable throwable) {

        activity.onQueryError(throwable);
    }
}
