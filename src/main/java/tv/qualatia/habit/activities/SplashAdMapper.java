/*
 * Stateless Rx function mapping each screen-ad reply to a Boolean through
 * SplashActivity.isScreenAdSuccessful; one shared INSTANCE serves every use.
 */
package tv.qualatia.habit.activities;

import rx.functions.Func1;

import tv.qualatia.habit.api.models.responses.ScreenAdResponse;

final class SplashAdMapper implements Func1<ScreenAdResponse, Boolean> {

    private static final SplashAdMapper INSTANCE = new SplashAdMapper();

    private SplashAdMapper() {
    }

    public static Func1<ScreenAdResponse, Boolean> getInstance() {

        return INSTANCE;
    }

    @Override
    public Boolean call(ScreenAdResponse response) {

        return SplashActivity.isScreenAdSuccessful(response);
    }
}
