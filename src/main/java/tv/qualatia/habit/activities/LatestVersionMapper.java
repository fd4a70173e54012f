package tv.qualatia.habit.activities;

import rx.functions.Func1;

import tv.qualatia.habit.api.models.responses.LatestVersionResponse;

/**
 * Stateless, so one instance is shared; maps a latest-version reply through isUpgradeAvailable.
 */
final class LatestVersionMapper implements Func1 {

    private static final LatestVersionMapper INSTANCE = new LatestVersionMapper();

    private LatestVersionMapper() {
    }

    public static Func1 getInstance() {

        return INSTANCE;
    }

    @Override
    public Object call(Object value) {

        return SplashActivity.isUpgradeAvailable((LatestVersionResponse) value);
    }
}
