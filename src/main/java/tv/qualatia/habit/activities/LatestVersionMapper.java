/*
 * Stateless Rx function that maps each latest-version reply to a Boolean using
 * SplashActivity.isUpgradeAvailable; having no state, one shared INSTANCE serves every use, and
 * the private constructor blocks other instances.
 */
package tv.qualatia.habit.activities;

import rx.functions.Func1;

import tv.qualatia.habit.api.models.responses.LatestVersionResponse;

final class LatestVersionMapper implements Func1<LatestVersionResponse, Boolean> {

    private static final LatestVersionMapper INSTANCE = new LatestVersionMapper();

    private LatestVersionMapper() {
    }

    public static Func1<LatestVersionResponse, Boolean> getInstance() {

        return INSTANCE;
    }

    @Override
    public Boolean call(LatestVersionResponse response) {

        return SplashActivity.isUpgradeAvailable(response);
    }
}
