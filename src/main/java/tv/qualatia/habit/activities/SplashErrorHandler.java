/*
 * Rx error subscriber from the static create factory; each error reaching it goes to the bound
 * splash activity's showFirstRunError.
 */
package tv.qualatia.habit.activities;

import rx.functions.Action1;

final class SplashErrorHandler implements Action1<Throwable> {

    private final SplashActivity activity;

    private SplashErrorHandler(SplashActivity activity) {

        this.activity = activity;
    }

    public static Action1<Throwable> create(SplashActivity activity) {

        return new SplashErrorHandler(activity);
    }

    @Override
    public void call(Throwable throwable) {

        activity.showFirstRunError(throwable);
    }
}
