/*
 * Rx error subscriber from the static create factory; each error reaching it is forwarded to the
 * bound splash activity's showScreenAdError.
 */
package tv.qualatia.habit.activities;

import rx.functions.Action1;

final class SplashThrowableReporter implements Action1<Throwable> {

    private final SplashActivity activity;

    private SplashThrowableReporter(SplashActivity activity) {

        this.activity = activity;
    }

    public static Action1<Throwable> create(SplashActivity activity) {

        return new SplashThrowableReporter(activity);
    }

    @Override
    public void call(Throwable throwable) {

        activity.showScreenAdError(throwable);
    }
}
