/*
 * Success callback shared as one instance because it holds no state. Its call passes each
 * BaseResponse to the static SettingsFragment.onLogoutResponse, so no fragment reference is kept.
 */
package tv.qualatia.habit.fragments;

import tv.qualatia.habit.api.models.base.BaseResponse;

final class SettingsResponseAction implements rx.functions.Action1<BaseResponse> {
    private static final SettingsResponseAction instance = new SettingsResponseAction();

    private SettingsResponseAction() {
    }

    public static rx.functions.Action1<BaseResponse> getInstance() {
        return instance;
    }

    @Override
    public void call(BaseResponse baseResponse) {
        SettingsFragment.onLogoutResponse(baseResponse);
    }
}
