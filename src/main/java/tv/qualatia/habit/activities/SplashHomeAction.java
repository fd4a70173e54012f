package tv.qualatia.habit.activities;

import rx.c.a_2;

final class SplashHomeAction implements a_2 {

    private final SplashActivity activity;

    private SplashHomeAction(SplashActivity activity) {

        this.activity = activity;
    }

    public static a_2 create(SplashActivity activity) {

        return new SplashHomeAction(activity);
    }

    /**
     * Takes no value; when it runs, the user is sent to the login screen.
     */
    @Override
    public void a() {

        activity.navigateToLogin();
    }
}
