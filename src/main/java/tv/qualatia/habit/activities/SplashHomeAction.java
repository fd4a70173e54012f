/*
 * No-argument Rx action from the static create factory; when invoked, it calls navigateToLogin on
 * the bound splash activity.
 */
package tv.qualatia.habit.activities;

import rx.functions.Action0;

final class SplashHomeAction implements Action0 {

    private final SplashActivity activity;

    private SplashHomeAction(SplashActivity activity) {

        this.activity = activity;
    }

    public static Action0 create(SplashActivity activity) {

        return new SplashHomeAction(activity);
    }

    @Override
    public void call() {

        activity.navigateToLogin();
    }
}
