/*
 * Rx error subscriber from the static create factory; each error reaching it goes to the bound
 * splash activity's showChangError.
 */
package tv.qualatia.habit.activities;

import rx.functions.Action1;

final class SplashErrorCallback implements Action1<Throwable> {

    private final SplashActivity activity;

    private SplashErrorCallback(SplashActivity activity) {

        this.activity = activity;
    }

    public static Action1<Throwable> create(SplashActivity activity) {

        return new SplashErrorCallback(activity);
    }

    @Override
    public void call(Throwable throwable) {

        activity.showChangError(throwable);
    }
}
