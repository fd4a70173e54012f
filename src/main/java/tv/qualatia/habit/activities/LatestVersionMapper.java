package tv.qualatia.habit.activities;

import rx.c.d_2;

import tv.qualatia.habit.api.models.responses.LatestVersionResponse;

/**
 * Stateless, so one instance is shared; maps a latest-version reply through isUpgradeAvailable.
 */
final class LatestVersionMapper implements d_2 {

    private static final LatestVersionMapper INSTANCE = new LatestVersionMapper();

    private LatestVersionMapper() {
    }

    public static d_2 getInstance() {

        return INSTANCE;
    }

    @Override
    public Object a(Object value) {

        return SplashActivity.isUpgradeAvailable((LatestVersionResponse) value);
    }
}
