/*
 * Rx error subscriber from the static create factory; each error reaching it is forwarded to the
 * bound splash activity's showVersionError.
 */
package tv.qualatia.habit.activities;

import rx.functions.Action1;

final class SplashThrowableHandler implements Action1<Throwable> {

    private final SplashActivity activity;

    private SplashThrowableHandler(SplashActivity activity) {

        this.activity = activity;
    }

    public static Action1<Throwable> create(SplashActivity activity) {

        return new SplashThrowableHandler(activity);
    }

    @Override
    public void call(Throwable throwable) {

        activity.showVersionError(throwable);
    }
}
