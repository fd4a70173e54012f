package tv.qualatia.habit.activities;

import rx.c.d_2;

import tv.qualatia.habit.api.models.responses.ScreenAdResponse;

/**
 * Stateless shared instance that maps a screen-ad reply through isScreenAdSuccessful.
 */
final class SplashAdMapper implements d_2 {

    private static final SplashAdMapper INSTANCE = new SplashAdMapper();

    private SplashAdMapper() {
    }

    public static d_2 getInstance() {

        return INSTANCE;
    }

    @Override
    public Object a(Object value) {

        return SplashActivity.isScreenAdSuccessful((ScreenAdResponse) value);
    }
}
